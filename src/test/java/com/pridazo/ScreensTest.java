/*
 * Robolectric tests of the contact, report and news screens, each reached from a fresh home screen
 * by tapping its entry and building the screen from the exact intent that the home screen started.
 * Each test then taps the screen's button or reads its list and checks the resulting view intent
 * or adapter.
 */
package com.pridazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens that HomeActivity opens, each started by the intent that HomeActivity sends. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	
	private static <T extends Activity> T open(Class<T> screen, int entry) {
		// Starts the app anew on each call, so every test has its own HomeActivity and its own
		// queue of started intents.
		HomeActivity home = HomeActivityTest.start();
		home.findViewById(entry).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Fails here if the entry opens some other screen, before the expected class is built from
		// an intent meant for another.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
	
	@Test
	public void contactOpensTheDevelopersWhatsApp() {
		ContactActivity contact = open(ContactActivity.class, R.id.contact);
		contact.findViewById(R.id.button1).performClick();
		Intent intent = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://api.whatsapp.com/send?phone=+15550000000", intent.getDataString());
	}
	
	@Test
	public void reportAsksForTheProblemThenSendsIt() {
		ReportProblemActivity report = open(ReportProblemActivity.class, R.id.report);
		report.findViewById(R.id.button1).performClick();
		assertEquals("اكتب المشكلة أولاً", ShadowToast.getTextOfLatestToast());
		// An empty problem starts nothing, so no intent may be queued after the warning toast.
		assertNull(shadowOf(report).getNextStartedActivity());
		((EditText) report.findViewById(R.id.edittext1)).setText("لا يفتح الملف & الرابط");
		report.findViewById(R.id.button1).performClick();
		Intent intent = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("https://api.whatsapp.com/send?phone=+15550000000&text="));
		// The text holds spaces and an &, and getQueryParameter decodes it back whole only because
		// the activity encoded it; an unescaped & would cut the parameter short.
		assertEquals("لا يفتح الملف & الرابط", intent.getData().getQueryParameter("text"));
	}
	
	@Test
	public void newsListsTheNewsItems() {
		NewsActivity news = open(NewsActivity.class, R.id.linear333);
		// The news layout's root, the first child of the content frame, must be the list itself.
		ListView list = (ListView) ((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0);
		String[] items = news.getResources().getStringArray(R.array.news);
		// The adapter must hold exactly the news array, starting with its first item.
		assertEquals(items.length, list.getAdapter().getCount());
		assertEquals(items[0], list.getAdapter().getItem(0));
	}
}
