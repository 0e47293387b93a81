/*
 * Walks every generated layout id and turns the layout name into a binding class name. For each
 * layout that has such a class, it inflates the layout through DataBindingUtil and checks the
 * type; layouts without one are skipped, and the number bound must match exactly.
 */
package com.tm.jhj;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Inflates every data-bound layout through DataBindingUtil, which asks DataBinderMapper for the
 * binding: each must come back as the binding class named after its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("com.tm.jhj.databinding.");
            // Each underscore-separated part is capitalised and joined, so activity_main becomes
            // com.tm.jhj.databinding.ActivityMainBinding.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException notBound) {
                continue;
            }
            // getInt(null) reads the static resource id; with no parent and attach false, the root
            // stands alone.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertTrue(layout.getName(), bindingClass.isInstance(binding));
            bound++;
        }
        // An exact count fails both when a data-bound layout is added and when one goes away, so
        // it must be changed along with the layouts.
        assertEquals(102, bound);
    }
}
