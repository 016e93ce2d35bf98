package app.dialog;

/** Stateless listener of the name dialog: with it set, a save is sent to the amplifier. */
public final class DefaultGroupCallback implements NameDialog.NameListener {
    public static final DefaultGroupCallback instance = new DefaultGroupCallback();
}
