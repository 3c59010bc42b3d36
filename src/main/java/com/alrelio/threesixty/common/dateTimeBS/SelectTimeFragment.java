/*
 * Runs the time bottom sheet from bottomsheet_select_time. onCreateView inflates and binds the
 * views. onActivityCreated applies the optional "Title" argument, starts selectedCalendar at the
 * current moment, copies each picker change into it, and wires Next to deliver it and dismiss. The
 * NumberPickers inside the TimePicker have their dividers recoloured to colorPrimary by
 * reflection.
 */
package com.alrelio.threesixty.common.dateTimeBS;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oneplus.threesixty.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public class SelectTimeFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tpDamageTime)
    TimePicker timePicker;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Set in onCreateView and read by tintPicker, so styling follows inflation.
     */
    private Context context;
    private Calendar selectedCalendar;
    private TimeSelectionListener listener;

    public interface TimeSelectionListener {
        void onTimeSelected(Calendar time);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_select_time, container, false);
        ButterKnife.bind(this, view);

        context = view.getContext();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The caller must set arguments before the sheet is shown; with none, getArguments()
        // returns null and this call throws NullPointerException.
        String title = getArguments().getString("Title", null);

        styleTimePicker(timePicker);

        if (!TextUtils.isEmpty(title)) {
            tvHeading.setText(title);
        }
        // Date, seconds and milliseconds stay those of the moment the sheet opened; only hour and
        // minute follow the picker, and if it is never touched the opening time is delivered.
        selectedCalendar = Calendar.getInstance();

        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            // HOUR_OF_DAY takes the picker's 0–23 value, so 1 PM is stored as 13 even when the
            // display uses 12 hours.
            selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            selectedCalendar.set(Calendar.MINUTE, minute);
        });

        btnNext.setOnClickListener(v -> {

            if (listener != null) {
                listener.onTimeSelected(selectedCalendar);
            } else {
                // Without a listener, the activity must implement TimeSelectionListener or the
                // cast throws ClassCastException; a null activity delivers nothing, but the sheet
                // still dismisses.
                TimeSelectionListener parent = (TimeSelectionListener) getActivity();

                if (parent != null) {
                    parent.onTimeSelected(selectedCalendar);
                }
            }
            dismiss();
        });
    }

    /**
     * Finds the hour, minute and AM/PM spinners by their platform ids; any that the picker's
     * layout lacks come back null and are skipped.
     */
    public void styleTimePicker(TimePicker timePicker) {
        Resources system = Resources.getSystem();
        int hourId = system.getIdentifier("hour", "id", "android");
        int minuteId = system.getIdentifier("minute", "id", "android");
        int amPmId = system.getIdentifier("amPm", "id", "android");

        NumberPicker hourPicker = timePicker.findViewById(hourId);
        NumberPicker minutePicker = timePicker.findViewById(minuteId);
        NumberPicker amPmPicker = timePicker.findViewById(amPmId);

        tintPicker(hourPicker);
        tintPicker(minutePicker);
        tintPicker(amPmPicker);
    }

    /**
     * Replaces NumberPicker's private mSelectionDivider drawable with a solid colorPrimary
     * drawable; reflection failures are printed and ignored.
     */
    private void tintPicker(NumberPicker picker) {
        if (picker != null) {
            int count = picker.getChildCount();

            for (int i = 0; i < count; i++) {
                try {
                    Field selectionDivider = picker.getClass().getDeclaredField("mSelectionDivider");
                    selectionDivider.setAccessible(true);
                    selectionDivider.set(picker, new ColorDrawable(android.support.v4.content.ContextCompat.getColor(context, R.color.colorPrimary)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
