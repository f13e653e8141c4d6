/*
 * Checks that the build wires layouts, R and the generated binding classes together on the
 * data-binding runtime. One test inflates a data-binding layout, sets its two variables and checks
 * the bound text after a forced rebind. The other inflates a view-binding class and checks that it
 * found its view.
 */
package com.ralrivex.sharenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.ralrivex.sharenow.databinding.DialogProgressBinding;
import com.ralrivex.sharenow.databinding.LayoutConnectToWifiByHostpotBinding;
import com.ralrivex.sharenow.databinding.LayoutConnectToWifiByHostpotBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's pipeline: layouts from src/main/res, R, and the given binding classes on the data-binding runtime. */
@RunWith(RobolectricTestRunner.class)
public class BindingPipelineTest {
    /**
     * Wrapping the application in the app theme lets theme attributes in the layouts resolve
     * during inflation.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void dataBindingClassRebindsWhenAVariableChanges() {
        LayoutConnectToWifiByHostpotBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_connect_to_wifi_by_hostpot, null, false);
        assertTrue(binding instanceof LayoutConnectToWifiByHostpotBindingImpl);
        // The runtime is expected to hand back this same binding object from its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        binding.setSsid("Hotspot-1");
        binding.setPassword("secret");
        // Applies the pending variable changes now; without it the text would not yet be bound
        // when the assertion reads it.
        binding.executePendingBindings();
        // The notice format takes the ssid twice and then the password.
        assertEquals(context.getString(R.string.wifi_connection_notice, "Hotspot-1", "Hotspot-1", "secret"), binding.text3.getText().toString());
    }

    @Test
    public void viewBindingClassFindsItsViews() {
        DialogProgressBinding binding = DialogProgressBinding.inflate(inflater);
        assertNotNull(binding.animationView);
        // The animation view is expected to be a direct child of the binding's root.
        assertSame(binding.getRoot(), binding.animationView.getParent());
    }
}
