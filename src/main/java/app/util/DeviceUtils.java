package app.util;

import java.util.Locale;

import app.comm.StatsReporter;
import app.equalizer.state.BandSettings;
import app.equalizer.state.ChannelBand;
import app.equalizer.state.ChannelPresets;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import device.protocol.Frame;
import Employservice.EmployService;

/**
 * Sends the channel settings to the amplifier, one parameter frame each (channel =
 * AppState.currentChannel, band = AppState.selectedBand), and the texts and indices derived from
 * the channel settings.
 */
public class DeviceUtils {
    /** Parameter codes of the channel parameter frames. */
    public static final int HIGH_PASS_TYPE = 1;
    public static final int HIGH_PASS_SLOPE = 2;
    public static final int HIGH_PASS_FREQ = 3;
    public static final int LOW_PASS_TYPE = 4;
    public static final int LOW_PASS_SLOPE = 5;
    public static final int LOW_PASS_FREQ = 6;
    public static final int BAND_Q = 10;
    public static final int BAND_FREQ = 11;
    public static final int BAND_GAIN = 12;
    public static final int ALL_BANDS = 13;
    public static final int DELAY = 14;
    public static final int LINK_GROUP = 15;
    public static final int LINK = 16;
    public static final int OUTPUT_TYPE = 17;

    /** Delay steps are samples of the amplifier's 96 kHz clock. */
    public static final double SAMPLES_PER_MS = 96.0;
    public static final double CM_PER_MS = 34.3;
    public static final double CM_PER_INCH = 2.54;

    /** Sends parameter code of the current channel (of its current band for the band codes). */
    public static void sendChannelParam(int code) {
        int ch = AppState.currentChannel;
        ChannelBand c = EqualizerState.channelStates[ch];
        BandSettings b = c.bands[AppState.selectedBand];
        switch (code) {
            case HIGH_PASS_TYPE:
                send(ch, code, 0, c.highPassType);
                break;
            case HIGH_PASS_SLOPE:
                send(ch, code, 0, c.highPassSlope);
                break;
            case HIGH_PASS_FREQ:
                send(ch, code, 0, c.highPassFreq);
                break;
            case LOW_PASS_TYPE:
                send(ch, code, 0, c.lowPassType);
                break;
            case LOW_PASS_SLOPE:
                send(ch, code, 0, c.lowPassSlope);
                break;
            case LOW_PASS_FREQ:
                send(ch, code, 0, c.lowPassFreq);
                break;
            case BAND_Q:
                send(ch, code, AppState.selectedBand, b.gainHigh);
                break;
            case BAND_FREQ:
                send(ch, code, AppState.selectedBand, b.gainLow);
                break;
            case BAND_GAIN:
                send(ch, code, AppState.selectedBand, b.gainMid);
                break;
            case ALL_BANDS:
                // per band: frequency, gain, Q, filter type, bypass
                int[] values = new int[31 * 5];
                for (int i = 0; i < 31; i++) {
                    BandSettings band = c.bands[i];
                    values[i * 5] = band.gainLow;
                    values[i * 5 + 1] = band.gainMid;
                    values[i * 5 + 2] = band.gainHigh;
                    values[i * 5 + 3] = band.freqLow;
                    values[i * 5 + 4] = band.freqHigh;
                }
                send(ch, code, 0, values);
                break;
        }
    }

    public static void sendDelay() {
        send(AppState.currentChannel, DELAY, 0, EqualizerState.channelStates[AppState.currentChannel].delay);
    }

    public static void sendLinkGroup() {
        send(AppState.currentChannel, LINK_GROUP, 0, EqualizerState.channelStates[AppState.currentChannel].linkGroup);
    }

    /** Sends the link of every channel. */
    public static void applyLinks() {
        for (int ch = 0; ch < 10; ch++) {
            send(ch, LINK, 0, EqualizerState.channelStates[ch].link);
        }
    }

    /** Sends the output type just stored for channel ch. */
    public static void applyChannelType(int ch) {
        send(ch, OUTPUT_TYPE, 0, getOutputType(ch));
    }

    /** The delay page shows channel ch in the slot of its output type. */
    public static void refreshChannelType(int ch) {
        AppState.activeHorns[ch] = getOutputType(ch);
    }

    public static void setLinkedMode(boolean on) {
        StatsReporter.sendCommand(Frame.CMD_LINKED_MODE, on ? 1 : 0);
    }

    static void send(int ch, int code, int band, int... values) {
        Frame f = new Frame(Frame.PARAM, ch, Frame.values16(values));
        f.mode = code;
        f.offset = band;
        EmployService.send(f);
    }

    /** Output type code (0 none, 1..26) of channel ch. */
    public static int getOutputType(int ch) {
        ChannelPresets p = EqualizerState.presetState;
        int[] types = {p.channel1Type, p.channel2Type, p.channel3Type, p.channel4Type, p.channel5Type,
                p.channel6Type, p.channel7Type, p.channel8Type, p.channel9Type, p.channel10Type,
                p.channel11Type, p.channel12Type, p.channel13Type, p.channel14Type, p.channel15Type,
                p.channel16Type, p.channel17Type, p.channel18Type};
        return types[ch];
    }

    public static String getOutputTypeName(String[] names, int type) {
        return names[type];
    }

    /** True when the preset name holds any character. */
    public static boolean hasPresetName(int[] name) {
        for (int code : name) {
            if (code != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot of the delay page for an output type: the slot ids name the types they show
     * (id_b_horn_1, id_b_horn_2_4_5_6, ... id_b_horn_28).
     */
    public static int hornIndexOf(int type) {
        int[] slots = {0, 0, 1, 2, 1, 1, 1, 3, 4, 5, 4, 4, 4, 6, 7, 7, 8, 9, 9, 10, 11, 11, 12, 13, 14, 15, 16,
                17, 18};
        return slots[type];
    }

    /** A delay in the unit of the delay page: 1 cm, 2 ms, 3 inch. */
    public static String hornLabel(int unit, int delay) {
        double ms = delay / SAMPLES_PER_MS;
        double value = unit == 1 ? ms * CM_PER_MS : unit == 3 ? ms * CM_PER_MS / CM_PER_INCH : ms;
        return String.format(Locale.US, "%.2f", value);
    }

    /** EQ band gain text; v is the stored gain - 400, 200 = 0 dB in 0.1 dB steps. */
    public static String formatGain(int v) {
        return String.format(Locale.US, "%.1fdB", (v - 200) / 10.0);
    }

    /** EQ band Q text of the stored code, as the EQ curve reads it (code * 0.01 + 0.05). */
    public static String formatBandwidth(int stored) {
        return String.format(Locale.US, "%.2f", stored * 0.01 + 0.05);
    }
}
