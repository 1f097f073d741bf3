/*
 * Checks what MyApplication did at start, which Robolectric runs from the manifest's application
 * class before each test.
 */
package com.pellatro.movie.gallery

import com.facebook.drawee.backends.pipeline.Fresco
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun mainProcessPreInitsUmengWithTheManifestChannelAndInitialisesFresco() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance)
        // official is the channel named in the manifest.
        assertEquals("official", UMConfigure.channel)
        assertFalse("the main process must not run the full push setup", UMConfigure.initialized)
        // The stub Fresco answers true only once it has received a config.
        assertTrue(Fresco.hasBeenInitialized())
    }
}
