package cn.zaltero.caccd;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
