/*
 * Holds one string resource identifier, matching the value in the other R$string classes.
 */
package androidx.fragment;

public final class R$string
{
    public static final int status_bar_notification_info_overflow = 2131624238;
	private R$string() {}
}
