package welratec.trakzee.vor.activity;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.subjects.PublishSubject;

/** Hands each change of a field's text on to the subject that the form watches. */
final class TextChangesWatcher implements TextWatcher {
    private final PublishSubject<String> subject;

    TextChangesWatcher(PublishSubject<String> subject) {
        this.subject = subject;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        subject.onNext(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
