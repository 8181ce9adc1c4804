/*
 * Records course scores and credits typed into two fields and reports a credit-weighted average of
 * the passing scores. Add and count each parse the fields and fold one entry into running totals
 * held in instance fields (weightedSum, totalCredit, totalCourses, failCount). Count also computes
 * the average and shows the results. Undo reverses only the latest entry, using lastScore and
 * lastCredit. Clear resets everything, and the options menu opens an about dialog or finishes the
 * activity.
 */
package com.android.hhj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class XueKeJDActivity extends Activity { 
	/**
	 * Ids of the options menu items added in onCreateOptionsMenu.
	 */
	protected static final int MENU_QUIT= Menu.FIRST+1;
	protected static final int MENU_ABOUT= Menu.FIRST;

	/**
	 * 1-based number of the next course to enter, appended to both field labels; clear sets it
	 * back to 1.
	 */
	int entryNo = 1;
	int failCount = 0;
	int score = 0;
	int credit = 0;
	int totalCredit = 0;// 总学分
	int totalCourses = 0;// 总科目数
	/**
	 * Only scores of 60 or more add score*credit here; a failing score still adds its credit to
	 * totalCredit.
	 */
	int weightedSum = 0;// 学科成绩*学科学分和
	int lastScore = 0;
	int lastCredit = 0;
	boolean canUndo = false;// lastScore and lastCredit hold an entry not yet undone
	float averageGrade = 0.0f;// 平均学分绩点
	DecimalFormat decimalFormat = new DecimalFormat("0.00");// 格式化，保留两位小数
	String scoreLabel = "学科成绩";
	String creditLabel = "学科学分";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		final EditText chengji = (EditText) findViewById(R.id.chengji);
		final EditText xuefen = (EditText) findViewById(R.id.xuefen);
		Button add = (Button) findViewById(R.id.add);
		Button undo = (Button) findViewById(R.id.undo);
		Button count = (Button) findViewById(R.id.count);
		Button clear = (Button) findViewById(R.id.clear);
		final TextView cgwb = (TextView) findViewById(R.id.cgwb);
		final TextView xfwb = (TextView) findViewById(R.id.xfwb);
		final TextView total = (TextView) findViewById(R.id.total);
		final TextView number = (TextView) findViewById(R.id.number);
		final TextView average = (TextView) findViewById(R.id.average);
		final TextView fails = (TextView) findViewById(R.id.fails);

		// Shows the info string once, when the activity is created.
		Toast.makeText(this, R.string.info, Toast.LENGTH_LONG).show();

		add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A blank or non-integer field makes parseInt throw, so the catch shows addWrong
				// and none of the running totals change.
				try {
					score = Integer.parseInt(chengji.getText().toString());// 得到输入信息并转换为整数
					credit = Integer.parseInt(xuefen.getText().toString());
					lastScore = score;// 为了保存上一次记录，以满足“撤销上一次”功能
					lastCredit = credit;
					canUndo = true;
					// 60 is the pass threshold: a score of 60 with credit 2 adds 120 to
					// weightedSum, while 59 only increments failCount.
					if (score >= 60) {
						weightedSum += score * credit;// 累计成绩绩点

					} else {
						failCount++;// 记录挂科次数，至少无法获得该科的绩点
					}
					totalCredit += credit;// 累计学分
					totalCourses++;// 记录输入的科目数
					entryNo++;// 记录输入的科目序号
					// The labels show the next entry's number, so after the first add they read
					// scoreLabel plus "2".
					cgwb.setText(scoreLabel + entryNo);
					xfwb.setText(creditLabel + entryNo);
					chengji.setText("");
					xuefen.setText("");
				} catch (Exception e) {
					Toast.makeText(XueKeJDActivity.this, R.string.addWrong,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		undo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					// Only one previous entry is held in lastScore and lastCredit, so it can be
					// undone once; a second undo, or one with nothing entered, shows undoWrong.
					if (!canUndo) {
						throw new IllegalStateException();
					}
					// Cleared before the totals change, so a second undo hits the throw above
					// instead of subtracting the same entry again.
					canUndo = false;
					totalCredit -= lastCredit;
					totalCourses--;
					// 不及格的科目未计入成绩绩点，只计入挂科数
					if (lastScore >= 60) {
						weightedSum -= lastScore * lastCredit;
					} else {
						failCount--;
					}
					// Keeps entryNo from going below 1.
					if (entryNo > 1) {
						entryNo--;
					} else if (entryNo == 1) {
						entryNo = 1;
					}
					cgwb.setText(scoreLabel + entryNo);
					xfwb.setText(creditLabel + entryNo);
					chengji.setText("");
					xuefen.setText("");
				} catch (Exception e) {
					Toast.makeText(XueKeJDActivity.this, R.string.undoWrong,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		count.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Records the field values as one more entry, exactly as add does, before showing
				// results; the fields are not cleared, so pressing count again records the same
				// entry again.
				try {
					score = Integer.parseInt(chengji.getText().toString());// 得到输入信息并转换为整数
					credit = Integer.parseInt(xuefen.getText().toString());
					lastScore = score;// 为了保存上一次记录，以满足“撤销上一次”功能
					lastCredit = credit;
					canUndo = true;
					if (score >= 60) {
						weightedSum += score * credit;// 累计成绩绩点
					} else {
						failCount++;// 记录挂科次数，至少无法获得该科的绩点
					}
					totalCredit += credit;// 累计学分
					totalCourses++;// 记录输入的科目数
					entryNo++;// 记录输入的科目序号
					// Failed credits stay in the divisor: 80 with credit 3 and 50 with credit 2
					// give 240 / 5, shown as 48.00 with one fail.
					averageGrade = (float) weightedSum / totalCredit;// 计算学科绩点
					String courseNumStr = "你的总学科数为： " + totalCourses;// 显示结果
					String creditNumStr = "你的总学分为： " + totalCredit;
					String averageStr = "你的平均学分绩为： "
							+ decimalFormat.format(averageGrade);
					String failText = "你挂了" + failCount + "科。请注意!!!";
					total.setText(courseNumStr);
					number.setText(creditNumStr);
					average.setText(averageStr);
					// With no failures the fails text is emptied.
					if (failCount > 0) {// 显示信息
						fails.setText(failText);
					} else {
						fails.setText("");
					}
				} catch (Exception e) {
					Toast.makeText(XueKeJDActivity.this, R.string.countWrong,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Returns the totals and every text to the start state; lastScore and lastCredit keep
		// their values, but with canUndo false undo cannot use them.
		clear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				entryNo = 1;
				score = 0;
				credit = 0;
				totalCredit = 0;
				totalCourses = 0;
				weightedSum = 0;
				failCount = 0;
				canUndo = false;
				averageGrade = 0.0f;
				cgwb.setText(scoreLabel + entryNo);
				xfwb.setText(creditLabel + entryNo);
				total.setText("");
				number.setText("");
				average.setText("");
				fails.setText("");
				chengji.setText("");
				xuefen.setText("");
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {// 菜单选项
		super.onCreateOptionsMenu(menu);
		// MENU_ABOUT is Menu.FIRST and MENU_QUIT is one higher, and onOptionsItemSelected switches
		// on these ids.
		menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE,"关于...");
		menu.add(Menu.NONE, MENU_QUIT, Menu.NONE,"结束");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {// 响应菜单点击事件的方法
		super.onOptionsItemSelected(item);
		// Any other item id matches no case, and the method still returns true.
		switch (item.getItemId()) {
		case MENU_ABOUT:
			openOptionsDialog();
			break;
		case MENU_QUIT:
			finish();
			break;

		}
		return true;
	}

	/**
	 * The positive button's listener does nothing, so pressing it only closes the dialog.
	 */
	private void openOptionsDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.aboutTitle)
				.setMessage(R.string.aboutMessage)
				.setPositiveButton(R.string.ok_label,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();
	}
}
