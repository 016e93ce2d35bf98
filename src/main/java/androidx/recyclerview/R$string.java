/*
 * Holds one string resource identifier, identical to the other R$string classes' value.
 */
package androidx.recyclerview;

public final class R$string
{
	public static final int status_bar_notification_info_overflow = 2131624238;
	private R$string() {}
}
