/*
 * Robolectric unit tests for small behaviors: SavedSession equality and text form, LabeledFlag
 * printing, AbsSavedState parceling, and what CrashlyticsHandler does for index checks, capacity
 * growth, settings cache expiry, module selection and executor choice by mode. Each test builds
 * its objects directly and checks return values or thrown exceptions, so the tests share no state
 * and need no order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.async.LabeledFlag;
import app.crashlytics.CrashlyticsHandler;
import app.session.SavedSession;
import app.state.AbsSavedState;
import executors.ImmediateExecutor;
import workers.WorkerFactory;

import com.google.android.datatransport.runtime.SafeLoggingExecutor;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallCallsTest {
    @Test
    public void savedSessionComparesAllFourFields() {
        // Two sessions built from the same four values must be equal and have equal hash codes.
        // Each following line changes exactly one field, which shows that every field takes part
        // in equality.
        SavedSession session = new SavedSession(7, 2, 3, "music");
        SavedSession same = new SavedSession(7, 2, 3, "music");
        assertEquals(session, same);
        assertEquals(session.hashCode(), same.hashCode());
        assertNotEquals(session, new SavedSession(8, 2, 3, "music"));
        assertNotEquals(session, new SavedSession(7, 1, 3, "music"));
        assertNotEquals(session, new SavedSession(7, 2, 4, "music"));
        assertNotEquals(session, new SavedSession(7, 2, 3, "video"));
        // packageName is printed first even though it is the last constructor argument.
        assertEquals("SavedSession(packageName=music, sessionId=7, contentType=2, bootCount=3)", session.toString());
    }

    @Test
    public void labeledFlagPrintsOnlyWithTheLabelFirst() {
        // With the label first, toString gives the label in braces and then the flag.
        assertEquals("{bass}true", new LabeledFlag("bass", true).toString());
        // With the boolean first, toString falls back to the class-name@hash form, so only the
        // prefix can be compared.
        assertTrue(new LabeledFlag(true, "bass").toString().startsWith("app.async.LabeledFlag@"));
    }

    @Test
    public void absSavedStateRoundTripsThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        // Writes the shared empty state and reads it back. assertSame shows that reading hands
        // back that same instance and does not create a new object.
        parcel.writeParcelable(AbsSavedState.EMPTY_STATE, 0);
        parcel.setDataPosition(0);
        assertSame(AbsSavedState.EMPTY_STATE, parcel.readParcelable(getClass().getClassLoader()));
        parcel.setDataPosition(0);
        // The parcel is rewound and overwritten with a null parcelable, so the subclass built from
        // this parcel sees no super state and is expected to fall back to EMPTY_STATE.
        parcel.writeParcelable(null, 0);
        parcel.setDataPosition(0);
        assertSame(AbsSavedState.EMPTY_STATE, new AbsSavedState(parcel, null) { }.superState);
        parcel.recycle();
        // The other constructor must refuse a null super state outright.
        assertThrows(IllegalArgumentException.class, () -> new AbsSavedState((Parcelable) null) { });
    }

    @Test
    public void indexChecksAcceptAndRefuseAsDocumented() {
        // checkElementIndex accepts 0 to size minus one: with size 1, index 0 passes while 1 and
        // -1 throw. checkPositionIndex also accepts an index equal to the size, so 1 of 1 passes
        // and 2 throws.
        CrashlyticsHandler.checkElementIndex(0, 1);
        assertThrows(IndexOutOfBoundsException.class, () -> CrashlyticsHandler.checkElementIndex(1, 1));
        assertThrows(IndexOutOfBoundsException.class, () -> CrashlyticsHandler.checkElementIndex(-1, 1));
        CrashlyticsHandler.checkPositionIndex(1, 1);
        assertThrows(IndexOutOfBoundsException.class, () -> CrashlyticsHandler.checkPositionIndex(2, 1));
        // An empty range at the end, (1, 1, 1), passes. (2, 1, 3) throws IllegalArgumentException,
        // but (-1, -2, 3) throws IndexOutOfBoundsException even though its first argument also
        // exceeds the second, so the bounds check must run before the ordering check.
        CrashlyticsHandler.checkFromToIndex(1, 1, 1);
        assertThrows(IllegalArgumentException.class, () -> CrashlyticsHandler.checkFromToIndex(2, 1, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> CrashlyticsHandler.checkFromToIndex(-1, -2, 3));
    }

    @Test
    public void newCapacityGrowsByHalfWithinLimits() {
        // Growth adds half the old size, so 10 becomes 15 when 11 is needed. A larger need wins,
        // so 20 stays 20.
        assertEquals(15, CrashlyticsHandler.newCapacity(10, 11));
        assertEquals(20, CrashlyticsHandler.newCapacity(10, 20));
        // 2000000000 plus half passes the cap, so the result is 2147483639, which is
        // Integer.MAX_VALUE minus 8. Only a need above that cap gives Integer.MAX_VALUE.
        assertEquals(2147483639, CrashlyticsHandler.newCapacity(2000000000, 2000000001));
        assertEquals(Integer.MAX_VALUE, CrashlyticsHandler.newCapacity(2000000000, 2147483640));
    }

    @Test
    public void settingsCacheExpiresAnHourAfterCreation() {
        // Reading the clock before and after the call lets the test check that the expiry lies
        // 3600000 ms after some instant during the call, without any control of the clock.
        long before = System.currentTimeMillis();
        Settings settings = CrashlyticsHandler.createSettingsCache(new SettingsRequest("app"));
        long after = System.currentTimeMillis();
        assertTrue(settings.expiresAtMillis >= before + 3600000 && settings.expiresAtMillis <= after + 3600000);
    }

    @Test
    public void selectModulePicksAsEachModeSays() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected results per mode are as follows. Mode 9 gives 1 when local is 0 and remote
        // is 5, and gives 0 when both are 0. Mode 10 gives 1 when local is below remote and -1
        // when they are equal. Mode 11 gives 1 when they are equal, -1 when local is above remote,
        // and 0 when both are 0.
        assertEquals(-1, new CrashlyticsHandler(9).selectModule(context, "x", lookup(2, 5)).selection);
        assertEquals(1, new CrashlyticsHandler(9).selectModule(context, "x", lookup(0, 5)).selection);
        assertEquals(0, new CrashlyticsHandler(9).selectModule(context, "x", lookup(0, 0)).selection);
        assertEquals(-1, new CrashlyticsHandler(10).selectModule(context, "x", lookup(3, 3)).selection);
        assertEquals(1, new CrashlyticsHandler(10).selectModule(context, "x", lookup(2, 3)).selection);
        assertEquals(1, new CrashlyticsHandler(11).selectModule(context, "x", lookup(3, 3)).selection);
        assertEquals(-1, new CrashlyticsHandler(11).selectModule(context, "x", lookup(4, 3)).selection);
        assertEquals(0, new CrashlyticsHandler(11).selectModule(context, "x", lookup(0, 0)).selection);
    }

    /**
     * A fake lookup that returns fixed versions whatever context, module id or staging flag is
     * passed, so selectModule's result depends only on the mode and these two numbers.
     */
    private static DynamiteModule.VersionPolicy.IVersions lookup(int localVersion, int remoteVersion) {
        return new DynamiteModule.VersionPolicy.IVersions() {
            @Override
            public int getLocalVersion(Context context, String moduleId) {
                return localVersion;
            }

            @Override
            public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
                return remoteVersion;
            }
        };
    }

    @Test
    public void getGivesTheExecutorOfItsMode() {
        // The mode chooses the executor: 5 builds a SafeLoggingExecutor, 6 returns the shared
        // ImmediateExecutor (checked by identity), and 7 gives a WorkerFactory.
        assertTrue(new CrashlyticsHandler(5).get() instanceof SafeLoggingExecutor);
        assertSame(ImmediateExecutor.INSTANCE, new CrashlyticsHandler(6).get());
        assertTrue(new CrashlyticsHandler(7).get() instanceof WorkerFactory);
    }
}
