/*
 * Holds fixed int identifiers for notification text-appearance and action-widget styles, meant to
 * be read as compile-time constants by other code.
 */
package androidx.appcompat.resources;

public final class R$style
{
	public static final int
		TextAppearance_Compat_Notification = 2131689711, 
		TextAppearance_Compat_Notification_Info = 2131689712, 
		TextAppearance_Compat_Notification_Line2 = 2131689713, 
		TextAppearance_Compat_Notification_Time = 2131689714,
		TextAppearance_Compat_Notification_Title = 2131689715,
		Widget_Compat_NotificationActionContainer = 2131689823,
		Widget_Compat_NotificationActionText = 2131689824;
	/**
	 * Private constructor keeps this constant holder from being instantiated.
	 */
	private R$style() {}
}
