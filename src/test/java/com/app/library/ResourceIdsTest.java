package com.app.library;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fixed numbers of com.app.library.R name the same resources as the generated app R. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void libraryNumbersResolveToTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(com.app.dpw.R.id.base_progress_bar, R.id.base_progress_bar);
        assertEquals(com.app.dpw.R.drawable.load_anima, R.drawable.load_anima);
        assertEquals("load_anima", context.getResources().getResourceEntryName(R.drawable.load_anima));
        assertEquals(context.getString(com.app.dpw.R.string.cancel), context.getString(R.string.cancel));
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, null);
        assertEquals(R.layout.pull_to_refresh_header_vertical, com.app.dpw.R.layout.pull_to_refresh_header_vertical);
    }
}
