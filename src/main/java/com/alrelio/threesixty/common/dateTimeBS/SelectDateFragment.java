/*
 * Runs the date bottom sheet from bottomsheet_select_date. onCreateView inflates and binds the
 * views, then onActivityCreated applies the title, the listener's limits and starting date, and
 * wires the Next button. selectedCalendar is a copy of the starting date, kept current by the
 * picker callback and delivered when Next is pressed, which also dismisses the sheet. The dividers
 * of the NumberPickers inside the DatePicker are recoloured by reflection.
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
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oneplus.threesixty.R;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * Bottom sheet with a DatePicker; the chosen date goes to the listener, or to the object returned
 * by getActivity() when no listener is set.
 */
public class SelectDateFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.dpDeviceDate)
    DatePicker datePicker;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Taken from the inflated view in onCreateView and used by tintPicker for the colour lookup,
     * so styling has to run after onCreateView.
     */
    private Context context;
    /**
     * Created once in onActivityCreated and then changed in place by the picker callback; this
     * same object reaches the listener.
     */
    private Calendar selectedCalendar;
    /**
     * May be null; the hosting activity is then used as the listener when Next is pressed.
     */
    private DateSelectionListener listener;

    public interface DateSelectionListener {
        void onDateSelected(Calendar date);

        /**
         * Epoch milliseconds, passed to the picker; a value of zero or less leaves that bound
         * unset, and the same holds for getMaxDate.
         */
        long getMinDate();

        long getMaxDate();

        /**
         * A null result makes the picker open at the current date and time.
         */
        Calendar getInitialDate();
    }

    /**
     * The title travels in the arguments under "Title", which onActivityCreated reads back; the
     * listener is held only in a field.
     */
    public static SelectDateFragment newInstance(DateSelectionListener listener, String title) {
        SelectDateFragment fragment = new SelectDateFragment();

        Bundle args = new Bundle();
        args.putString("Title", title);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_select_date, container, false);
        ButterKnife.bind(this, view);

        context = view.getContext();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // newInstance supplies the arguments; a null or empty title keeps the heading text from
        // the layout.
        String title = getArguments().getString("Title", null);

        styleDatePicker(datePicker);

        if (!TextUtils.isEmpty(title)) {
            tvHeading.setText(title);
        }

        Calendar initialDate = Calendar.getInstance();

        // Default properties set on device datepicker
        if (listener != null) {
            if (listener.getInitialDate() != null) {
                initialDate = listener.getInitialDate();
            }
            if (listener.getMaxDate() > 0) {
                datePicker.setMaxDate(listener.getMaxDate());
            }
            if (listener.getMinDate() > 0) {
                // The bound given to the picker is 500 ms earlier than the listener's value: for
                // example, 1,000,000 becomes 999,500.
                datePicker.setMinDate(listener.getMinDate() - 500);
            }
        }

        // Cloning keeps later picks from changing the calendar returned by the listener.
        selectedCalendar = (Calendar) initialDate.clone(); // Default selected date = the one shown

        datePicker.init(
                initialDate.get(Calendar.YEAR),             // YEAR
                initialDate.get(Calendar.MONTH),            // MONTH
                initialDate.get(Calendar.DAY_OF_MONTH),     // DAY
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Only the date fields change; the time of day stays that of the initial
                    // date.
                    selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    selectedCalendar.set(Calendar.MONTH, monthOfYear);
                    selectedCalendar.set(Calendar.YEAR, year);
                });

        // When there is no listener and the activity does not implement DateSelectionListener, the
        // cast throws ClassCastException; a null activity delivers nothing, but the sheet still
        // dismisses.
        btnNext.setOnClickListener(v -> {
            if (listener != null) {
                // The live selectedCalendar is handed over, not a copy.
                listener.onDateSelected(selectedCalendar);
            } else {
                DateSelectionListener parent = (DateSelectionListener) getActivity();

                if (parent != null) {
                    parent.onDateSelected(selectedCalendar);
                }
            }
            dismiss();
        });
    }

    /**
     * Finds the day, month and year spinners by their platform ids; a picker layout without one of
     * them yields null, which tintPicker skips.
     */
    public void styleDatePicker(DatePicker datePicker){

        Resources system = Resources.getSystem();
        int dayId = system.getIdentifier("day", "id", "android");
        int monthId = system.getIdentifier("month", "id", "android");
        int yearId = system.getIdentifier("year", "id", "android");

        NumberPicker dayPicker = datePicker.findViewById(dayId);
        NumberPicker monthPicker = datePicker.findViewById(monthId);
        NumberPicker yearPicker = datePicker.findViewById(yearId);

        tintPicker(dayPicker);
        tintPicker(monthPicker);
        tintPicker(yearPicker);
    }

    /**
     * Replaces NumberPicker's private mSelectionDivider drawable with a solid colorSecondary
     * drawable; any reflection failure is printed and ignored.
     */
    private void tintPicker(NumberPicker picker) {
        if (picker != null) {
            int count = picker.getChildCount();

            for (int i = 0; i < count; i++) {
                try {
                    Field selectionDivider = picker.getClass().getDeclaredField("mSelectionDivider");
                    selectionDivider.setAccessible(true);
                    selectionDivider.set(picker, new ColorDrawable(android.support.v4.content.ContextCompat.getColor(context, R.color.colorSecondary)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Needed before onActivityCreated runs for the listener's limits and starting date to apply;
     * newInstance sets it.
     */
    public void setListener(DateSelectionListener listener) {
        this.listener = listener;
    }
}
