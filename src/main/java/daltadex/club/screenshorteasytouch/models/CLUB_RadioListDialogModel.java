package daltadex.club.screenshorteasytouch.models;

/**
 * A row of the settings' choice dialogs: its text and whether it is the current choice.
 */
public class CLUB_RadioListDialogModel {
    private final String text;
    private final boolean isChecked;

    public CLUB_RadioListDialogModel(String text, boolean isChecked) {
        this.text = text;
        this.isChecked = isChecked;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public String toString() {
        return "CLUB_RadioListDialogModel{text=" + text + ", isChecked=" + isChecked + "}";
    }
}
