/*
 * Robolectric tests of the home screen, each reaching it the way the app starts: MainActivity is
 * built, must finish after starting HomeActivity, and HomeActivity is then built from that intent.
 * Taps are made with performClick or by calling listeners directly. What the activity then starts
 * is read back from its shadow, and each read removes one queued intent, so every check consumes
 * the intent its own tap produced. Toasts and dialogs are read from Robolectric's shadows, and the
 * main looper is idled wherever work is posted rather than run at once.
 */
package com.pridazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	/**
	 * The store link that the rate entries open and that must end every shared text.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.pridazo";
	
	private HomeActivity home;
	
	/** Starts the app from its launcher activity and opens the activity that it starts. */
	static HomeActivity start() {
		// setup runs create, start and resume, so MainActivity's onCreate has already started
		// HomeActivity and called finish by the time get returns.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(main.isFinishing());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// Building from the intent that MainActivity sent makes getIntent inside HomeActivity
		// return that intent; visible attaches the window so the views are laid out and shown.
		return Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
	}
	
	@Before
	public void setUp() {
		// Each test gets a fresh HomeActivity, so menus, dialogs and started intents left by one
		// test do not carry into the next.
		home = start();
	}
	
	private void click(int id) {
		home.findViewById(id).performClick();
	}
	
	private String opened() {
		// getNextStartedActivity removes the intent it returns and gives null when nothing was
		// started, so a tap that started nothing makes getAction throw here.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}
	
	private void assertShared() {
		Intent chooser = shadowOf(home).getNextStartedActivity();
		// A share is an ACTION_CHOOSER that wraps a plain-text ACTION_SEND in EXTRA_INTENT. Only
		// the end of the text is checked, a blank line and then the store link, so the message
		// before it can change freely.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + STORE));
	}
	
	private View drawerView(int id) {
		// Looks the id up only inside the navigation drawer's view, so a view with the same id
		// elsewhere in the layout cannot be found instead.
		return home.findViewById(R.id._nav_view).findViewById(id);
	}
	
	@Test
	public void startShowsTheHomeScreen() {
		assertEquals("آهلا بعودتك ✅", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(home.getSupportActionBar().isShowing());
		float[] corners = ((GradientDrawable) home.findViewById(R.id.Toolbar).getBackground()).getCornerRadii();
		// The eight values are x and y radii for top-left, top-right, bottom-right and
		// bottom-left, so only the two bottom corners are rounded, by 30 each.
		assertEquals("[0.0, 0.0, 0.0, 0.0, 30.0, 30.0, 30.0, 30.0]", Arrays.toString(corners));
		for (int card : new int[] {R.id.linearone111, R.id.linear222, R.id.linear333, R.id.linear444, R.id.linear555, R.id.linear666, R.id.linear161616, R.id.linear171717}) {
			GradientDrawable background = (GradientDrawable) home.findViewById(card).getBackground();
			// getDefaultColor reads the drawable's solid fill from its ColorStateList; 0xFFFFFFFF
			// is opaque white.
			assertEquals(0xFFFFFFFF, background.getColor().getDefaultColor());
			assertEquals(15f, background.getCornerRadius(), 0);
		}
		assertEquals("إعلان", ((TextView) home.findViewById(R.id.adview1)).getText().toString());
		// A freshly made TextView has the default typeface, so a different one here shows that the
		// activity applied its own font at start.
		assertNotEquals(new TextView(home).getTypeface(), ((TextView) home.findViewById(R.id.textview45)).getTypeface());
		// The drawer's width in pixels must equal 280 dp as converted by the activity's own
		// getDip, truncated to int.
		assertEquals((int) home.getDip(280), home.findViewById(R.id._nav_view).getLayoutParams().width);
	}
	
	/** Ends the drawer's slide: Robolectric draws no frames, which would call computeScroll. */
	private static void settle(DrawerLayout drawer) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The first idle moves the clock past the slide's duration, so this single call finishes
		// the slide; the second idle runs whatever the finished slide posted.
		drawer.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void drawerOpensFromItsButtonAndTheToolbarToggle() {
		DrawerLayout drawer = home.findViewById(R.id._drawer);
		ViewGroup toolbar = home.findViewById(R.id._toolbar);
		View toggle = null;
		// The navigation toggle is the toolbar's ImageButton child, and the last one found is
		// used; if there is none, toggle stays null and the click below throws.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) toggle = toolbar.getChildAt(i);
		}
		toggle.performClick();
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.START));
		// Opening the drawer must not show any dialog.
		assertNull(ShadowDialog.getLatestDialog());
		toggle.performClick();
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(Gravity.START));
		// A button in the content opens the same drawer as the toolbar toggle.
		click(R.id.drawerrr);
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.START));
	}
	
	@Test
	public void overflowMenuItemsContactRateShareAndExit() {
		click(R.id.button1);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		Menu menu = popup.getMenu();
		// The items are tapped by index in the order contact, rate, share, exit, so reordering the
		// menu breaks the checks below.
		assertEquals(4, menu.size());
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
		// Calling the listener directly skips showing the popup; true means the item was handled.
		assertTrue(listener.onMenuItemClick(menu.getItem(0)));
		assertEquals("https://api.whatsapp.com/send?phone=+15550000000", opened());
		listener.onMenuItemClick(menu.getItem(1));
		assertEquals(STORE, opened());
		listener.onMenuItemClick(menu.getItem(2));
		assertShared();
		// An item the listener does not know makes it return false, and the activity must keep
		// running.
		assertFalse(listener.onMenuItemClick(menu.add("غير ذلك")));
		assertFalse(home.isFinishing());
		listener.onMenuItemClick(menu.getItem(3));
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void cardsOpenTheirLinks() {
		// Each result is read right after its tap, so a card that starts nothing fails at once on
		// a null intent instead of shifting every later check.
		click(R.id.linearone111);
		assertEquals("https://drive.google.com/file/d/1G_djRj71oF62dlzNNCvytkMdw1dw2fPd/view?usp=drivesdk", opened());
		click(R.id.linear222);
		assertEquals("https://drive.google.com/file/d/1A4-Dp5R1on7IDnsxEZS15Df1HuNNHEKO/view?usp=drivesdk", opened());
		click(R.id.linear555);
		assertEquals("https://drive.google.com/file/d/1Yz1LaAiHEFQtaD9R85rgas1-TaGO3XMs/view?usp=drivesdk", opened());
		click(R.id.linear666);
		assertEquals("https://drive.google.com/file/d/1A3vb-77QCOAlWd6IxUqpEHr98D53QRv4/view?usp=drivesdk", opened());
		click(R.id.linear444);
		assertEquals("https://play.google.com/store/apps/details?id=com.iraq.students", opened());
	}
	
	@Test
	public void newsCardLoadsTheInterstitialAndOpensNews() {
		click(R.id.linear333);
		// Idling runs posted callbacks, such as the onAdLoaded that InterstitialAd.loadAd posts to
		// the main looper; only after that is the news screen's start checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NewsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void shareAndRateCards() {
		click(R.id.linear171717);
		assertShared();
		// Rating first shows a toast and then opens the store page.
		click(R.id.linear161616);
		assertEquals("لاتنسى تقييم التطبيق بخمسة نجوم", ShadowToast.getTextOfLatestToast());
		assertEquals(STORE, opened());
	}
	
	@Test
	public void drawerEntries() {
		drawerView(R.id.textview2).performClick();
		assertEquals(STORE, opened());
		drawerView(R.id.share).performClick();
		assertShared();
		drawerView(R.id.contact).performClick();
		// Contact and report open the app's own screens by class, not view links.
		assertEquals(ContactActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		drawerView(R.id.report).performClick();
		assertEquals(ReportProblemActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void aboutAndInformationDialogs() {
		drawerView(R.id.textview5).performClick();
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		// The about dialog has a custom view whose nut1 button dismisses it; the information
		// dialog's view is a plain TextView without that button.
		about.findViewById(R.id.nut1).performClick();
		assertFalse(about.isShowing());
		drawerView(R.id.information).performClick();
		AlertDialog information = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(information.isShowing());
		assertNull(information.findViewById(R.id.nut1));
		assertTrue(shadowOf(information).getView() instanceof TextView);
	}
	
	/**
	 * AlertDialog runs a button's handler and its dismissal through posted messages, so the looper
	 * is idled before the result is checked.
	 */
	private static AlertDialog press(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}
	
	@Test
	public void backAsksBeforeLeaving() {
		// Each back press shows a rating toast and a dialog with three buttons: negative only
		// closes it, neutral opens the store, and positive finishes the activity.
		home.onBackPressed();
		assertEquals("🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴", ShadowToast.getTextOfLatestToast());
		assertFalse(press(DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(STORE, opened());
		home.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void notificationOpensTheLauncher() {
		home._set_Notification("عنوان", "نص");
		NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		// The shadow keeps notifications by id; _set_Notification posts under id 1 on channel
		// channel-04.
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("channel-04", notification.getChannelId());
		assertEquals("عنوان", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("نص", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		// A tap on the notification opens MainActivity, so it takes the same launcher path that
		// start() checks.
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
	}
	
	@Test
	public void helpersComputeTheirValues() {
		// Fifty draws check that every value stays within 3 to 7 inclusive, though a random run
		// need not hit either end.
		for (int i = 0; i < 50; i++) {
			int value = home.getRandom(3, 7);
			assertTrue(value >= 3 && value <= 7);
		}
		// getDip(2) is twice the screen density, for example 4 pixels at density 2.0.
		assertEquals(2f * home.getResources().getDisplayMetrics().density, home.getDip(2), 0.001);
		assertEquals(home.getResources().getDisplayMetrics().widthPixels, home.getDisplayWidthPixels());
		assertEquals(home.getResources().getDisplayMetrics().heightPixels, home.getDisplayHeightPixels());
		View header = home.findViewById(R.id.Toolbar);
		int[] location = new int[2];
		header.getLocationInWindow(location);
		// getLocationX and getLocationY must match window coordinates from getLocationInWindow.
		assertEquals(location[0], home.getLocationX(header));
		assertEquals(location[1], home.getLocationY(header));
		ListView list = new ListView(home);
		list.setAdapter(new ArrayAdapter<>(home, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(2, true);
		list.setItemChecked(0, false);
		// Checking 0 and 2 and then unchecking 0 leaves only position 2; the helper returns
		// positions as doubles, giving [2.0].
		assertEquals(Arrays.asList(2.0), home.getCheckedItemPositionsToArray(list));
		home.showMessage("رسالة");
		assertEquals("رسالة", ShadowToast.getTextOfLatestToast());
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void randomWithMaxBelowMinThrows() {
		// A max below the min must throw instead of returning a value.
		home.getRandom(7, 3);
	}
	
	@Test
	public void missingFontShowsTheErrorAndLeavesTextsAsTheyAre() {
		TextView label = home.findViewById(R.id.textview45);
		Typeface before = label.getTypeface();
		// A font absent from the assets shows an error toast that names fonts/<name>.ttf and keeps
		// the label's existing typeface object.
		home._ActivityFont_("missing");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("fonts/missing.ttf"));
		assertSame(before, label.getTypeface());
	}
}
