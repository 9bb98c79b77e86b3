/*
 * Application subclass that adds nothing to GameApplication's own startup.
 */
package com.garvadex;

import com.tgameuc.GameApplication;

public class BaseApplication extends GameApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
