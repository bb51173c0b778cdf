/*
 * Keeps the screens that register in onCreate and remove themselves in onDestroy, so they can be
 * closed by class or all at once.
 */
package com.alrono.YunGJSH.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名: ActivityManage<br/>
 * 类描述：打开的界面，重新登录时一起关闭
 */
public class ActivityManage {
	private static ActivityManage instance = new ActivityManage();
	private List<Activity> activities = new ArrayList<Activity>();

	public static ActivityManage getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void finishActivity(Class<? extends Activity> cls) {
		// Walks a copy, so a removeActivity call during the loop can't change the list being
		// iterated.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (cls.isInstance(activity)) {
				activity.finish();
			}
		}
	}

	public void finishAll() {
		// Activity.class matches every entry; the list is then emptied, whether or not each
		// screen's onDestroy has run yet.
		finishActivity(Activity.class);
		activities.clear();
	}
}
