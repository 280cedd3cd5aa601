package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.activity.grievance.GrievanceJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback (questions from the server, answered on the details screen) and the survey form, opened by their intents. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    static <T extends Activity> T open(Class<T> type) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));   // registered
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void answerAFeedbackQuestionAndSubmit() {
        TestSupport.ensureServer();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        TestSupport.waitUntil(() -> feedback.questionList.getAdapter() != null);
        GrievanceJobsTest.row(feedback.questionList, 0).findViewById(R.id.llquelist).performClick();
        Intent ask = shadowOf(feedback).getNextStartedActivityForResult().intent;
        FeedBackDetailsActivity details = Robolectric.buildActivity(FeedBackDetailsActivity.class, ask).setup().get();
        assertEquals("Was the bus on time?", details.descriptionText.getText().toString());

        // submitting before an answer is given names what is missing
        feedback.phoneEditText.setText("9876543210");
        feedback.serviceEditText.setText("101");
        feedback.submitLayout.performClick();
        assertEquals(feedback.getString(R.string.feedback_description_val_msg), ShadowToast.getTextOfLatestToast());

        details.feedbackDescriptionEditText.setText("Twenty minutes late");
        details.submitLayout.performClick();
        assertTrue(details.isFinishing());
        shadowOf(feedback).receiveResult(ask, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        feedback.submitLayout.performClick();
        TestSupport.waitUntil(feedback::isFinishing);
        assertEquals("Feedback submitted successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fillAndSubmitTheSurveyForm() {
        SurveyForm survey = open(SurveyForm.class);
        survey.submitButton.performClick();
        assertEquals("Please enter case id.", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.edtCaseID, R.id.edtFirstName, R.id.edtLastName, R.id.edtAge, R.id.edtMobileNo,
                R.id.edtOccupationWorkBackground, R.id.edtCountryCityTraveled, R.id.edtDateOfAdmission,
                R.id.edtDateOfDetection, R.id.edtDateOfDischarge, R.id.edtDateOfDeceased, R.id.edtBuildingHouseName,
                R.id.edtStreetName, R.id.edtNearestLandmark, R.id.edtAreaName, R.id.edtPinCode, R.id.edtSurveyorName};
        for (int id : fields) {
            ((EditText) survey.findViewById(id)).setText("1");
        }
        ((RadioButton) survey.genderGroup.getChildAt(0)).setChecked(true);
        ((RadioButton) survey.travelHistoryGroup.getChildAt(1)).setChecked(true);
        survey.submitButton.performClick();
        assertEquals("Please enter valid mobile number.", ShadowToast.getTextOfLatestToast());
        survey.mobileInput.setText("9876543210");
        survey.submitButton.performClick();
        assertEquals("Please select case status.", ShadowToast.getTextOfLatestToast());
        for (Spinner s : new Spinner[]{survey.caseStatusSpinner, survey.hospitalSpinner, survey.citySpinner, survey.wardSpinner}) {
            s.setSelection(1);
        }
        ShadowToast.reset();
        survey.submitButton.performClick();
        assertEquals(0, ShadowToast.shownToastCount());   // complete: nothing to correct
    }
}
