/*
 * Checks the frequency table against Manual_EQ's band placement and its per-band response curves.
 * The first test ties the 241-point table to the 31 bands of a default ChannelBand. The second
 * test raises two bands and reads their responses at their centres, far from them, and for a band
 * left alone.
 */
package state;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import CustomView.Manual_EQ;
import app.equalizer.state.ChannelBand;
import data.FrequencyTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StateTest {

    @Test
    public void frequencyTableAscendsFrom20To20000WithEachEighthABandCentre() {
        float[] f = FrequencyTable.frequencies;
        assertEquals(241, f.length);
        assertEquals(20f, f[0], 0.01f);
        assertEquals(20000f, f[240], 0.5f);
        for (int i = 1; i < f.length; i++) {
            assertTrue(f[i] > f[i - 1]);
        }
        Manual_EQ eq = new Manual_EQ(RuntimeEnvironment.getApplication(), null);
        ChannelBand band = new ChannelBand();
        for (int k = 0; k < 31; k++) {
            // 31 bands at 8 steps apart span 240 intervals, which is why the table has 241
            // entries. Band 10 lands on index 80 and band 30 on index 240.
            assertEquals(8 * k, eq.nearestFreqIndex(band.bands[k].gainLow));
        }
    }

    @Test
    public void curveGivesEachBandItsGainAtItsCentre() {
        Manual_EQ eq = new Manual_EQ(RuntimeEnvironment.getApplication(), null);
        ChannelBand band = new ChannelBand();
        band.bands[10].gainMid = 720;   // +12 dB at 200 Hz (index 80)
        band.bands[20].gainMid = 540;   // -6 dB at 2 kHz (index 160)
        eq.applySettings(band, 0);
        assertEquals(12.0, eq.bandResponses[10][80], 0.01);
        assertEquals(-6.0, eq.bandResponses[20][160], 0.01);
        // Index 240 is far from band 10's centre at index 80, so only a small residue is allowed
        // there.
        assertEquals(0.0, eq.bandResponses[10][240], 0.05);
        // Band 5 was left at its default, so its response must be zero to within rounding.
        assertEquals(0.0, eq.bandResponses[5][80], 1e-9);
    }
}
