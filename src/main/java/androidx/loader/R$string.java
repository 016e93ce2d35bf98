/*
 * Holds one string resource identifier, the same value as the other R$string classes.
 */
package androidx.loader;

public final class R$string
{
	public static final int status_bar_notification_info_overflow = 2131624238;
	private R$string() {}
}
