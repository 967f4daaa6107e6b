/*
 * Profile form that fills last name, first name, email and birthday from the injected user and
 * writes each change back to that same user object. Each text field's change callback replaces the
 * matching user property with the field's whole current text. The birthday field opens a date
 * picker that starts on today's date, and the chosen date updates both the user and the label.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.injections.components.ActivityComponent;
import com.tordavik.drmood.psycoquiz.models.profile.User;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class InformationsActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    @Inject
    User user;
    @BindView(R.id.infos_lastname)
    EditText lastNameText;
    @BindView(R.id.infos_firstname)
    EditText firstNameText;
    @BindView(R.id.infos_email)
    EditText infosEmailText;
    @BindView(R.id.infos_birthday)
    TextView birthdayText;
    @BindViews({R.id.infos_lastname, R.id.infos_firstname, R.id.infos_email})
    List<EditText> editTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_infos);
        ButterKnife.bind(this);
        setBackToolbar();

        // setText on these fields also fires the text-change callbacks below, so during setup each
        // value is written back to the user once.
        lastNameText.setText(user.getLastName());
        firstNameText.setText(user.getFirstName());
        infosEmailText.setText(user.getEmail());
        birthdayText.setText(user.getBirthday());
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @OnTextChanged(R.id.infos_lastname)
    public void onLastNameChange(CharSequence sequence) {
        // This runs on every keystroke, and an emptied field stores an empty string instead of
        // keeping the old value.
        this.user.setLastName(sequence.toString());
    }

    @OnTextChanged(R.id.infos_firstname)
    public void onFirstNameChange(CharSequence sequence) {
        this.user.setFirstName(sequence.toString());
    }

    @OnTextChanged(R.id.infos_email)
    public void onEmailChange(CharSequence sequence) {
        this.user.setEmail(sequence.toString());
    }

    @OnClick(R.id.infos_birthday)
    public void birthdayClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The activity itself receives the chosen date through onDateSet.
        new DatePickerDialog(this, this, year, month, day).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so day 5, monthOfYear 2 and year y are stored as "5/3/y" with
        // no zero padding, and the label gets the same text.
        this.user.setBirthday(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        this.birthdayText.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
    }

    @Override
    protected String getScreenName() { return "Informations"; }
}
