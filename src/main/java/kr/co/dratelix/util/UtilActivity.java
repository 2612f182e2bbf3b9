/*
 * Shows the activity_util layout as this activity's screen when it is created, and does nothing
 * else.
 */
package kr.co.dratelix.util;

import android.app.Activity;
import android.os.Bundle;

import web.apache.sax.R;

public class UtilActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_util);
		
	}
}
