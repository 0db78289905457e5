/*
 * Stand-in for the outside feedback library's FeedbackInboxActivity: the feedback inbox, which lists the user's sent feedback and the replies to it.
 * That library talks to an issue-tracker server and no registry serves it, so this empty
 * activity only lets ContactUsDialog's button start a screen of this name.
 */
package com.atlassian.jconnect.droid.activity;

import android.app.Activity;

public class FeedbackInboxActivity extends Activity {
}
