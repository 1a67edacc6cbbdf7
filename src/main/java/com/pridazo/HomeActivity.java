/*
 * Drives the home screen: onCreate inflates the layout, initialize looks up views in the main
 * content and in the navigation drawer and wires their click handlers, and initializeLogic then
 * styles those views, loads the banner ad and applies an asset font. Most tiles and drawer entries
 * open an external link, a share chooser or another activity through Intent fields that are
 * refilled on each click. Back presses go through one reusable dialog builder offering exit,
 * cancel or a rating link. The underscore helpers build rounded backgrounds, elevation, ripples
 * and the drawer width, and the remaining small helpers convert units, read view positions or post
 * a notification.
 */
package com.pridazo;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
	
	/**
	 * The Timer starts its background thread when the activity is constructed, and that thread
	 * only stops when onDestroy cancels it.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Holds the asset path of the typeface; _ActivityFont_ must set it before overrideFonts reads
	 * it.
	 */
	private String FONT = "";
	private String itam = "";
	/**
	 * These Intent fields are reused across clicks: each handler sets the action and data, or the
	 * target class, again before starting, so values from an earlier click are overwritten rather
	 * than carried over.
	 */
	private Intent i = new Intent();
	private Intent i1 = new Intent();
	private Intent ii = new Intent();
	private Intent i2 = new Intent();
	private Intent i3 = new Intent();
	private Intent i4 = new Intent();
	private Intent i5 = new Intent();
	private Intent i6 = new Intent();
	private Intent i7 = new Intent();
	private Intent i8 = new Intent();
	private Intent io = new Intent();
	private Intent io2 = new Intent();
	private Intent io3 = new Intent();
	private Intent i9 = new Intent();
	private Intent io4 = new Intent();
	private Intent io5 = new Intent();
	private Intent i10 = new Intent();
	private Intent i11 = new Intent();
	private Intent i12 = new Intent();
	private Intent i13 = new Intent();
	private Intent i14 = new Intent();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	
	private LinearLayout Toolbar;
	private ScrollView vscroll1;
	private AdView adview1;
	private LinearLayout linear1;
	private LinearLayout linear_name;
	private LinearLayout button1;
	private ImageView drawerrr;
	private TextView textview1;
	private ImageView button0;
	private LinearLayout linear53;
	private TextView textview45;
	private LinearLayout linear107;
	private LinearLayout linear109;
	private LinearLayout linear111;
	private LinearLayout linear445;
	private LinearLayout linear141416;
	private LinearLayout linear222;
	private LinearLayout linearone111;
	private ImageView imageview2;
	private TextView textview48;
	private ImageView imageview1;
	private TextView textview46;
	private LinearLayout linear444;
	private LinearLayout linear333;
	private ImageView imageview4;
	private TextView textview52;
	private LinearLayout aaa4;
	private TextView textview53;
	private ImageView imageview3;
	private TextView textview50;
	private LinearLayout aaa3;
	private TextView textview51;
	private LinearLayout linear666;
	private LinearLayout linear555;
	private ImageView imageview6;
	private TextView textview56;
	private ImageView imageview5;
	private TextView textview54;
	private LinearLayout linear171717;
	private LinearLayout linear161616;
	private ImageView imageview16;
	private TextView textview76;
	private LinearLayout aaa12;
	private TextView textview77;
	private ImageView imageview15;
	private TextView textview74;
	private LinearLayout aaa11;
	private TextView textview75;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear5;
	private LinearLayout _drawer_linear10;
	private LinearLayout _drawer_linear7;
	private LinearLayout _drawer_linear8;
	private LinearLayout _drawer_linear13;
	private LinearLayout _drawer_linear14;
	private LinearLayout _drawer_linear11;
	private LinearLayout _drawer_linear4;
	private ImageView _drawer_imageview1;
	private TextView _drawer_textview5;
	private TextView _drawer_textview2;
	private TextView _drawer_share;
	private TextView _drawer_contact;
	private TextView _drawer_report;
	private TextView _drawer_information;
	private TextView _drawer_textview1;
	/**
	 * A new ad object is put here on each tap of the news tile, and the shared ad listener shows
	 * whatever this field holds at the moment a load finishes.
	 */
	private InterstitialAd intra;
	
	/**
	 * One builder serves every exit prompt; onBackPressed resets its message and all three buttons
	 * before creating each new dialog.
	 */
	private AlertDialog.Builder exit;
	private SharedPreferences sp2;
	private TimerTask t;
	private AdListener _intra_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// setContentView must run before initialize, because every findViewById lookup there needs
		// the inflated home layout.
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// Because the drawer toggle below is built with this toolbar, it installs its own
		// navigation click handler that opens and closes the drawer in place of this one.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				onBackPressed();
			}
		});
		_drawer = findViewById(R.id._drawer);
		// Both accessibility descriptions reuse the app name string, and syncState makes the
		// toolbar icon match the drawer's current open or closed state.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(HomeActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		// The drawer layout reuses IDs such as linear1, imageview1 and textview1 that also exist
		// in the main content, so the drawer lookups are scoped to this view to get the drawer's
		// own copies.
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		
		Toolbar = findViewById(R.id.Toolbar);
		vscroll1 = findViewById(R.id.vscroll1);
		adview1 = findViewById(R.id.adview1);
		linear1 = findViewById(R.id.linear1);
		linear_name = findViewById(R.id.linear_name);
		button1 = findViewById(R.id.button1);
		drawerrr = findViewById(R.id.drawerrr);
		textview1 = findViewById(R.id.textview1);
		button0 = findViewById(R.id.button0);
		linear53 = findViewById(R.id.linear53);
		textview45 = findViewById(R.id.textview45);
		linear107 = findViewById(R.id.linear107);
		linear109 = findViewById(R.id.linear109);
		linear111 = findViewById(R.id.linear111);
		linear445 = findViewById(R.id.linear445);
		linear141416 = findViewById(R.id.linear141416);
		linear222 = findViewById(R.id.linear222);
		linearone111 = findViewById(R.id.linearone111);
		imageview2 = findViewById(R.id.imageview2);
		textview48 = findViewById(R.id.textview48);
		imageview1 = findViewById(R.id.imageview1);
		textview46 = findViewById(R.id.textview46);
		linear444 = findViewById(R.id.linear444);
		linear333 = findViewById(R.id.linear333);
		imageview4 = findViewById(R.id.imageview4);
		textview52 = findViewById(R.id.textview52);
		aaa4 = findViewById(R.id.aaa4);
		textview53 = findViewById(R.id.textview53);
		imageview3 = findViewById(R.id.imageview3);
		textview50 = findViewById(R.id.textview50);
		aaa3 = findViewById(R.id.aaa3);
		textview51 = findViewById(R.id.textview51);
		linear666 = findViewById(R.id.linear666);
		linear555 = findViewById(R.id.linear555);
		imageview6 = findViewById(R.id.imageview6);
		textview56 = findViewById(R.id.textview56);
		imageview5 = findViewById(R.id.imageview5);
		textview54 = findViewById(R.id.textview54);
		linear171717 = findViewById(R.id.linear171717);
		linear161616 = findViewById(R.id.linear161616);
		imageview16 = findViewById(R.id.imageview16);
		textview76 = findViewById(R.id.textview76);
		aaa12 = findViewById(R.id.aaa12);
		textview77 = findViewById(R.id.textview77);
		imageview15 = findViewById(R.id.imageview15);
		textview74 = findViewById(R.id.textview74);
		aaa11 = findViewById(R.id.aaa11);
		textview75 = findViewById(R.id.textview75);
		_drawer_linear1 = _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = _nav_view.findViewById(R.id.linear2);
		_drawer_linear3 = _nav_view.findViewById(R.id.linear3);
		_drawer_linear5 = _nav_view.findViewById(R.id.linear5);
		_drawer_linear10 = _nav_view.findViewById(R.id.linear10);
		_drawer_linear7 = _nav_view.findViewById(R.id.linear7);
		_drawer_linear8 = _nav_view.findViewById(R.id.linear8);
		_drawer_linear13 = _nav_view.findViewById(R.id.linear13);
		_drawer_linear14 = _nav_view.findViewById(R.id.linear14);
		_drawer_linear11 = _nav_view.findViewById(R.id.linear11);
		_drawer_linear4 = _nav_view.findViewById(R.id.linear4);
		_drawer_imageview1 = _nav_view.findViewById(R.id.imageview1);
		_drawer_textview5 = _nav_view.findViewById(R.id.textview5);
		_drawer_textview2 = _nav_view.findViewById(R.id.textview2);
		_drawer_share = _nav_view.findViewById(R.id.share);
		_drawer_contact = _nav_view.findViewById(R.id.contact);
		_drawer_report = _nav_view.findViewById(R.id.report);
		_drawer_information = _nav_view.findViewById(R.id.information);
		_drawer_textview1 = _nav_view.findViewById(R.id.textview1);
		exit = new AlertDialog.Builder(this);
		sp2 = getSharedPreferences("sp2", Context.MODE_PRIVATE);
		
		// The popup is rebuilt on every tap and its items carry titles only; the listener switches
		// on the title text, so a changed title must be changed in its case label too, or the item
		// falls through to default and nothing happens.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				PopupMenu popupMenu = new PopupMenu(HomeActivity.this, button1);
				Menu menu =popupMenu.getMenu();
				menu.add("تواصل مع المبرمج");
				menu.add("تقييم التطبيق");
				menu.add("شارك التطبيق");
				menu.add("خروج");
				popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
					public boolean onMenuItemClick(MenuItem item){
						switch (item.getTitle().toString()){
							// The same share text is built here, in the share tile and in the
							// drawer share entry; editing one copy leaves the other two unchanged.
							case "شارك التطبيق":
							{
								Intent share = new Intent(android.content.Intent.ACTION_SEND);
								share.setType("text/plain");
								share.putExtra(android.content.Intent.EXTRA_TEXT, "ادعوك"+"\n\n"+"لتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:"+"\n\n"+"https://play.google.com/store/apps/details?id=com.pridazo");
								startActivity(Intent.createChooser(share, ""));
							}
							return true;
							case "تقييم التطبيق":
							{
								io2.setAction(Intent.ACTION_VIEW);
								io2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.pridazo"));
								startActivity(io2);
							}
							return true;
							case "تواصل مع المبرمج":
							{
								io.setAction(Intent.ACTION_VIEW);
								io.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15550000000"));
								startActivity(io);
							}
							return true;
							case "خروج":
							{
								// finishAffinity closes this activity together with the activities
								// below it in the task that share its affinity, not only this
								// screen.
								finishAffinity();
							}
							return true;
							default:
							return false;
						}
					}
				});
				popupMenu.show();
			}
		});
		
		drawerrr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Gravity.START is resolved against layout direction, so in a right-to-left layout
				// the drawer opens from the right edge.
				_drawer.openDrawer(Gravity.START);
			}
		});
		
		linear222.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i2.setAction(Intent.ACTION_VIEW);
				i2.setData(Uri.parse("https://drive.google.com/file/d/1A4-Dp5R1on7IDnsxEZS15Df1HuNNHEKO/view?usp=drivesdk"));
				startActivity(i2);
			}
		});
		
		linearone111.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i1.setAction(Intent.ACTION_VIEW);
				i1.setData(Uri.parse("https://drive.google.com/file/d/1G_djRj71oF62dlzNNCvytkMdw1dw2fPd/view?usp=drivesdk"));
				startActivity(i1);
			}
		});
		
		linear444.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i4.setAction(Intent.ACTION_VIEW);
				i4.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.iraq.students"));
				startActivity(i4);
			}
		});
		
		linear333.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Every tap creates and loads a fresh ad, and NewsActivity starts at once without
				// waiting; the interstitial is shown later by the listener's onAdLoaded. The
				// listener field is assigned further down in initialize, which has finished before
				// any tap can happen, so it is set here.
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				i3.setClass(getApplicationContext(), NewsActivity.class);
				startActivity(i3);
			}
		});
		
		linear666.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i6.setAction(Intent.ACTION_VIEW);
				i6.setData(Uri.parse("https://drive.google.com/file/d/1A3vb-77QCOAlWd6IxUqpEHr98D53QRv4/view?usp=drivesdk"));
				startActivity(i6);
			}
		});
		
		linear555.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i5.setAction(Intent.ACTION_VIEW);
				i5.setData(Uri.parse("https://drive.google.com/file/d/1Yz1LaAiHEFQtaD9R85rgas1-TaGO3XMs/view?usp=drivesdk"));
				startActivity(i5);
			}
		});
		
		linear171717.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(android.content.Intent.EXTRA_TEXT, "ادعوك"+"\n\n"+"لتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:"+"\n\n"+"https://play.google.com/store/apps/details?id=com.pridazo");
				startActivity(Intent.createChooser(share, ""));
			}
		});
		
		linear161616.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The toast is shown first, and then the rating link opens through io2, the same
				// Intent field the popup menu's rating entry fills.
				SketchwareUtil.showMessage(getApplicationContext(), "لاتنسى تقييم التطبيق بخمسة نجوم");
				io2.setAction(Intent.ACTION_VIEW);
				io2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.pridazo"));
				startActivity(io2);
			}
		});
		
		_drawer_textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_info();
			}
		});
		
		_drawer_textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				io4.setAction(Intent.ACTION_VIEW);
				io4.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.pridazo"));
				startActivity(io4);
			}
		});
		
		_drawer_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(android.content.Intent.EXTRA_TEXT, "ادعوك"+"\n\n"+"لتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:"+"\n\n"+"https://play.google.com/store/apps/details?id=com.pridazo");
				startActivity(Intent.createChooser(share, ""));
			}
		});
		
		_drawer_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// io3 serves both the contact and report entries; setClass replaces the target
				// component on each use, so the two handlers do not interfere.
				io3.setClass(getApplicationContext(), ContactActivity.class);
				startActivity(io3);
			}
		});
		
		_drawer_report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				io3.setClass(getApplicationContext(), ReportProblemActivity.class);
				startActivity(io3);
			}
		});
		
		_drawer_information.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This dialog has no button of its own; AlertDialogs are cancelable by default, so
				// it closes with back or a touch outside.
				final AlertDialog dialog2 = new AlertDialog.Builder(HomeActivity.this).create();
				
				dialog2.setView(getLayoutInflater().inflate(R.layout.dialog, null));
				dialog2.show();
			}
		});
		
		// Only onAdLoaded acts; closed, failed and opened events are ignored, so a failed load
		// simply shows nothing and the news screen stays as it is.
		_intra_ad_listener = new AdListener() {
			@Override
			public void onAdClosed() {
				
			}
			
			@Override
			public void onAdFailedToLoad(int _param1) {
				
			}
			
			@Override
			public void onAdLoaded() {
				intra.show();
			}
			
			@Override
			public void onAdOpened() {
				
			}
		};
	}
	
	private void initializeLogic() {
		SketchwareUtil.showMessage(getApplicationContext(), "آهلا بعودتك ✅");
		adview1.loadAd(new AdRequest.Builder().build());
		// Hides the support action bar wired up in initialize; the layout's own Toolbar
		// LinearLayout and the drawerrr icon take its place for opening the drawer.
		getSupportActionBar().hide();
		vscroll1.setHorizontalScrollBarEnabled(false);
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Runs after setContentView, so the decor view already holds the whole home tree; views
		// inflated later, such as the information and dialog layouts, do not get this font.
		_ActivityFont_("mohisham2");
		// With these arguments the top corners stay square and the bottom corners get a 30 px
		// radius; the radii are raw pixels, not dp.
		_advancedCorners(Toolbar, "#673AB7", 0, 0, 30, 30);
		_setElevation(Toolbar, 5);
		_setDrawerWidth(280);
		_Ripple(drawerrr);
		// With these arguments each card gets a white fill, a 15 px corner radius and, from the
		// fifth argument, 15 px of elevation; the first and fourth arguments do not affect the
		// result.
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linearone111);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear222);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear333);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear444);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear555);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear666);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear161616);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear171717);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// The toast appears on every back press, before the dialog.
		SketchwareUtil.showMessage(getApplicationContext(), "🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴");
		exit.setMessage("هل تريد الخروج من التطبيق؟");
		exit.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface _dialog, int _which) {
				finishAffinity();
			}
		});
		// The empty listener is enough, because an AlertDialog button click dismisses the dialog
		// by default, so this choice just closes it.
		exit.setNegativeButton("لا", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		exit.setNeutralButton("تقييم التطبيق", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface _dialog, int _which) {
				i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.pridazo"));
				i.setAction(Intent.ACTION_VIEW);
				startActivity(i);
			}
		});
		// create builds a new dialog from the builder's current settings on each back press.
		exit.create().show();
	}
	
	/**
	 * The radii array holds x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
	 * so _t1 rounds top-left, _t2 top-right, _t4 bottom-right and _t3 bottom-left. Each value is
	 * truncated to int first, so 12.7 becomes 12.
	 */
	public void _advancedCorners(final View _view, final String _color, final double _t1, final double _t2, final double _t3, final double _t4) {
		android.graphics.drawable.GradientDrawable drawable=new android.graphics.drawable.GradientDrawable();
		drawable.setColor(Color.parseColor(_color));
		drawable.setCornerRadii(new float[]{(int)_t1,(int)_t1,(int)_t2,(int)_t2, (int)_t4, (int)_t4, (int)_t3, (int)_t3});
		_view.setBackground(drawable);
	}
	
	
	/**
	 * Builds an asset path, so "mohisham2" becomes fonts/mohisham2.ttf, then walks the view tree
	 * from the decor view.
	 */
	public void _ActivityFont_(final String _font) {
		
		FONT = "fonts/".concat(_font.concat(".ttf"));
		overrideFonts(this,getWindow().getDecorView());
	}
	/**
	 * Walks the tree depth-first: ViewGroups recurse into their children and leaf text views get
	 * the typeface. The typeface is created from the asset again on every call. If creation
	 * throws, the exception is caught at that level and its text is shown as a toast; at the root
	 * call that stops the whole walk after a single toast.
	 */
	private void overrideFonts(final Context context, final View v) {
		    try {
			Typeface typeface = Typeface.createFromAsset(getAssets(), FONT);
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					
					overrideFonts(context,vg.getChildAt(i));
				}
			}
				else if (v instanceof TextView) {
				((TextView) v).setTypeface(typeface);
			}
				else if (v instanceof EditText ) {
				((EditText) v).setTypeface(typeface);
			}
				else if (v instanceof Button ) {
				((Button) v).setTypeface(typeface);
			}
		}
			catch (Exception e) {
			showMessage(e.toString());
		}
	}
	
	
	public void _Ripple(final View _view) {
		// If the theme does not resolve the attribute, getResourceId returns 0, and
		// setBackgroundResource(0) clears the background. recycle hands the TypedArray back once
		// the ID has been read.
		android.content.res.TypedArray typedArray = obtainStyledAttributes(new int[] { android.R.attr.selectableItemBackgroundBorderless });int backgroundResource = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		// This replaces any existing background, including a drawable set earlier by _radius or
		// _advancedCorners.
		_view.setBackgroundResource(backgroundResource);
		_view.setClickable(true);
	}
	
	
	public void _setElevation(final View _view, final double _d) {
		// The value is taken as pixels and cast to float without any dp conversion.
		_view.setElevation((float)_d);
	}
	
	
	public void _setDrawerWidth(final double _width) {
		// The navigation view is found through the activity and painted white before it is
		// resized.
		LinearLayout _ln=findViewById(R.id._nav_view); _ln.setBackgroundColor(Color.WHITE);
		DrawerLayout.LayoutParams _lp = (DrawerLayout.LayoutParams) _ln.getLayoutParams();
		// Width is given in dp and converted to pixels, e.g. 280 dp at density 2.0 gives 560 px. The
		// cast above requires _nav_view to be a direct child of the DrawerLayout.
		_lp.width=(int)getDip((int)_width);
		// MATCH_PARENT height makes the drawer span the full height of the DrawerLayout.
		_lp.height=ViewGroup.LayoutParams.MATCH_PARENT;
		_ln.setLayoutParams(_lp);
	}
	
	
	public void _info() {
		// The information layout must contain a Button with ID nut1; without it the lookup returns
		// null and setting the listener throws a NullPointerException.
		final AlertDialog dialog2 = new AlertDialog.Builder(HomeActivity.this).create();
		View convertView = getLayoutInflater().inflate(R.layout.information, null);
		dialog2.setView(convertView);
		Button nut1 = convertView.findViewById(R.id.nut1);
		nut1.setOnClickListener(new View.OnClickListener
		() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}
	
	
	/**
	 * Only _solid and _radius shape the drawable: a flat fill with one corner radius for all four
	 * corners. _stroke_size is applied as the view's elevation in pixels, and _stroke and _shadow
	 * are not read.
	 */
	public void _radius(final String _stroke, final String _solid, final double _radius, final double _shadow, final double _stroke_size, final View _view) {
		android.graphics.drawable.GradientDrawable drawable=new android.graphics.drawable.GradientDrawable();
		drawable.setColor(Color.parseColor(_solid));
		drawable.setCornerRadius((int) _radius);
		_view.setBackground(drawable);
		try {
			// setElevation exists only from Lollipop on, so older releases get the background
			// alone; any exception from this step is swallowed.
			if(android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.LOLLIPOP){
				_view.setElevation((int)_stroke_size);
				
			}
		}
		catch(Exception e) { } }
	
	
	public void _set_Notification(final String _text_notification, final String _body_notification_text) {
		
		// Tapping the notification brings up MainActivity with CLEAR_TOP and SINGLE_TOP, reusing
		// an existing instance if one is already in the task.
		Context context = getApplicationContext();
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent notifyIntent = new Intent(this, MainActivity.class);
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);
		
		String channelId = "channel-04";
		// Channels exist only from Android O on; creating a channel whose ID already exists does
		// not add a second one.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(
			channelId,
			"Stopwatch Status",
			NotificationManager.IMPORTANCE_HIGH);
			mNotificationManager.createNotificationChannel(channel);
		}
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,channelId)
		.setSmallIcon(R.drawable.app_image)
		.setContentTitle(_text_notification)
		.setContentText(_body_notification_text)
		.setAutoCancel(true)
		.setOngoing(false)
		.setContentIntent(notifyPendingIntent);
		
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntent(notifyIntent);
		// This replaces the content intent set in the builder chain with one from
		// TaskStackBuilder, so the tap opens MainActivity on a back stack built from that single
		// intent; FLAG_UPDATE_CURRENT refreshes a matching pending intent that already exists.
		mBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
		// With the fixed ID 1, each call replaces the previous notification rather than adding
		// another.
		mNotificationManager.notify(1, mBuilder.build());
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// Both bounds are inclusive: for 1 and 6, nextInt(6) gives 0 to 5, and adding 1 gives 1 to
		// 6. If _max is less than _min, the bound is zero or negative and nextInt throws
		// IllegalArgumentException.
		return new Random().nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The array can hold positions mapped to false, so only entries whose value is true are
		// copied, as doubles.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the display density, so 15 dp at density 1.5 gives 22.5;
		// callers that cast to int truncate this to 22.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Reads the current display metrics, so the width and height swap when the orientation
		// changes.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
