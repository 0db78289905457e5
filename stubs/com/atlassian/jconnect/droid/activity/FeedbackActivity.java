/*
 * Stand-in for the outside feedback library's FeedbackActivity: the feedback screen, where a user writes feedback and sends it to the issue tracker.
 * That library talks to an issue-tracker server and no registry serves it, so this empty
 * activity only lets ContactUsDialog's button start a screen of this name.
 */
package com.atlassian.jconnect.droid.activity;

import android.app.Activity;

public class FeedbackActivity extends Activity {
}
