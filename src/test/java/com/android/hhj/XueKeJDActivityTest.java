/*
 * Robolectric tests that drive XueKeJDActivity through its views, using the score field chengji,
 * the credit field xuefen and the add, undo, count and clear buttons, then read back the labels,
 * result texts, latest toast and menu outcomes. Each test gets a freshly built and set-up
 * activity, so no entries or totals carry over between tests. Count records the fields as one more
 * entry before the totals are shown.
 */
package com.android.hhj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XueKeJDActivityTest {
	private XueKeJDActivity activity;

	@Before
	public void setUp() {
		// setup() takes the activity through creation, start and resume, so the opening toast has
		// already been shown when a test begins.
		activity = Robolectric.buildActivity(XueKeJDActivity.class).setup().get();
	}

	private void enter(String score, String credit) {
		((EditText) activity.findViewById(R.id.chengji)).setText(score);
		((EditText) activity.findViewById(R.id.xuefen)).setText(credit);
	}

	/**
	 * Fills both fields before clicking, so a button that ignores the fields, such as undo, is
	 * pressed with empty strings.
	 */
	private void press(String score, String credit, int button) {
		enter(score, credit);
		activity.findViewById(button).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The label number is one more than the number of entries taken, so an empty list shows 1.
	 */
	private void assertLabels(int entryNo) {
		assertEquals("学科成绩" + entryNo, text(R.id.cgwb));
		assertEquals("学科学分" + entryNo, text(R.id.xfwb));
	}

	private void assertResults(int courses, int credits, String average, String fails) {
		assertEquals("你的总学科数为： " + courses, text(R.id.total));
		assertEquals("你的总学分为： " + credits, text(R.id.number));
		// The average is expected with two decimals.
		assertEquals("你的平均学分绩为： " + average, text(R.id.average));
		assertEquals(fails, text(R.id.fails));
	}

	private void assertToast(int message) {
		assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensWithFirstLabelsAndInfoHint() {
		assertLabels(1);
		assertToast(R.string.info);
	}

	@Test
	public void addTakesEntryAndEmptiesFields() {
		press("80", "3", R.id.add);
		assertLabels(2);
		assertEquals("", text(R.id.chengji));
		assertEquals("", text(R.id.xuefen));
	}

	@Test
	public void undoTakesLastPassedEntryOut() {
		press("50", "2", R.id.add);
		press("70", "1", R.id.add);
		// The first undo removes the 70/1 entry, leaving one entry, so the labels show 2.
		press("", "", R.id.undo);
		assertLabels(2);
		press("", "", R.id.undo);
		// A second undo in a row is refused even though the 50/2 entry remains.
		assertToast(R.string.undoWrong);
		press("90", "1", R.id.count);
		// The expected 30.00 is 90×1 over 3 credits, so the failed 50 counts toward credits but
		// adds nothing to the weighted sum.
		assertResults(2, 3, "30.00", "你挂了1科。请注意!!!");
	}

	@Test
	public void countRecordsFieldsAndShowsWeightedAverage() {
		press("80", "3", R.id.add);
		press("50", "2", R.id.count);
		// The expected 48.00 is (80×3 + 50×0) over 5 credits.
		assertResults(2, 5, "48.00", "你挂了1科。请注意!!!");
	}

	@Test
	public void clearEmptiesResultsAndResetsLabels() {
		press("80", "3", R.id.add);
		press("50", "2", R.id.count);
		press("", "", R.id.clear);
		assertLabels(1);
		assertEquals("", text(R.id.total) + text(R.id.number) + text(R.id.average) + text(R.id.fails));
		press("", "", R.id.undo);
		// After clear there is nothing left to undo.
		assertToast(R.string.undoWrong);
	}

	@Test
	public void aboutMenuShowsDialog() {
		// Menu.FIRST is the about item and Menu.FIRST + 1 is quit.
		shadowOf(activity).clickMenuItem(Menu.FIRST);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.aboutTitle), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.aboutMessage), shadowOf(dialog).getMessage().toString());
		assertEquals(activity.getString(R.string.ok_label),
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void quitMenuFinishes() {
		shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void addRejectsEmptyOrNonNumericFieldsAndKeepsTotals() {
		press("", "3", R.id.add);
		assertToast(R.string.addWrong);
		// A credit that is not a number is refused the same way as an empty score.
		press("70", "abc", R.id.add);
		assertToast(R.string.addWrong);
		assertLabels(1);
		press("80", "3", R.id.count);
		assertResults(1, 3, "80.00", "");
	}

	@Test
	public void countRejectsEmptyFieldAndKeepsTotals() {
		press("80", "3", R.id.add);
		press("70", "", R.id.count);
		assertToast(R.string.countWrong);
		assertEquals("", text(R.id.total));
		press("90", "1", R.id.count);
		// The rejected count left nothing recorded: (80×3 + 90×1) / 4 = 82.50.
		assertResults(2, 4, "82.50", "");
	}

	@Test
	public void undoOfFailedEntryLowersFailedCount() {
		press("80", "3", R.id.add);
		press("50", "2", R.id.add);
		press("", "", R.id.undo);
		press("90", "1", R.id.count);
		// Undoing the 50/2 entry also removes its failed course, so the fail text is empty.
		assertResults(2, 4, "82.50", "");
	}

	@Test
	public void undoBeforeAnyEntryIsRefusedAndKeepsTotals() {
		press("", "", R.id.undo);
		assertToast(R.string.undoWrong);
		assertLabels(1);
		press("80", "3", R.id.count);
		assertResults(1, 3, "80.00", "");
	}
}
