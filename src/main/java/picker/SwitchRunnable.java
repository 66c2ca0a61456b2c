/*
 * Bundles a selector id with three untyped objects and, when run, casts them to the types the
 * chosen branch needs and forwards them to one static call. Branches cover DatePickerView, emoji
 * font loading on an executor, BleDevice and SppDevice calls taking a UUID and byte array, the
 * menstrual activity and view model, and a PAGView call with a PAGFile.LoadListener. What each
 * field holds depends on id, and a mismatch fails with ClassCastException.
 */
package picker;

import androidx.emoji2.text.G_2;
import androidx.emoji2.text.h_2;
import androidx.emoji2.text.r_2;
import androidx.emoji2.text.u_2;
import androidx.emoji2.text.v_2;

import com.obdevex.aizo.ble.lib.BleDevice;
import com.obdevex.aizo.ble.lib.SppDevice;
import com.calveza.wearsense.app.ui.activity.MenstrualMainActivity;
import com.calveza.wearsense.app.ui.view.MenstrualCycleView;
import com.calveza.wearsense.app.ui.viewmodel.MenstrualCalendarViewModel;

import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import top.leefeng.datepicker.DatePickerView;

public final class SwitchRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores text as first; the two overloads differ only in argument order and fill the same
     * fields.
     */
    public SwitchRunnable(int id, String text, Object second, Object third) {
        this.id = id;
        this.second = second;
        this.first = text;
        this.third = third;
    }

    public SwitchRunnable(Object first, Object second, int id, Object third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                String value = (String) this.second;
                DatePickerView picker = (DatePickerView) this.third;
                DatePickerView.c((String) this.first, value, picker);
                return;
            case 1:
                r_2 callback = (r_2) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                v_2 loader = (v_2) this.first;
                try {
                    // If create returns null, the RuntimeException below is thrown inside this
                    // try, so it reaches the same catch as any loading error.
                    G_2 config = h_2.create(loader.a);
                    if (config != null) {
                        config.setLoadingExecutor(executor);
                        config.a.load(new u_2(callback, executor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable error) {
                    callback.onFailed(error);
                    executor.shutdown();
                }
                return;
            case 2:
                BleDevice.a((BleDevice) this.first, (UUID) this.second, (byte[]) this.third);
                return;
            case 3:
                SppDevice.a((SppDevice) this.first, (UUID) this.second, (byte[]) this.third);
                return;
            // Cases 4, 5 and the default pass second as the receiver and the String in first as
            // its argument.
            case 4:
                MenstrualMainActivity.updateCycleView((MenstrualMainActivity) this.second, (String) this.first, (MenstrualCycleView) this.third);
                return;
            case 5:
                MenstrualCalendarViewModel.loadData((MenstrualCalendarViewModel) this.second, (String) this.first, (Consumer) this.third);
                return;
            default:
                PAGView.a((PAGView) this.second, (String) this.first, (PAGFile.LoadListener) this.third);
                return;
        }
    }
}
