/*
 * Wraps a file path as a File that also carries a mutable checked flag, so lists of files can be
 * marked and unmarked in place. The static helpers turn plain File lists into these models, and
 * each model starts unchecked.
 */
package daltadex.club.screenshorteasytouch.models;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CLUB_FileSelectionModel extends File implements Serializable {

    private boolean isChecked;

    /**
     * Builds from the absolute path, so a relative File becomes absolute in the model.
     */
    public CLUB_FileSelectionModel(File file, boolean isChecked) {
        super(file.getAbsolutePath());
        this.isChecked = isChecked;
    }

    public CLUB_FileSelectionModel(String fileName, boolean isChecked) {
        super(fileName);
        this.isChecked = isChecked;
    }

    public CLUB_FileSelectionModel(String dirPath, String fileName, boolean isChecked) {
        super(dirPath, fileName);
        this.isChecked = isChecked;
    }

    public CLUB_FileSelectionModel(File dir, String fileName, boolean isChecked) {
        super(dir, fileName);
        this.isChecked = isChecked;
    }

    public CLUB_FileSelectionModel(URI uri, boolean isChecked) {
        super(uri);
        this.isChecked = isChecked;
    }

    /**
     * Keeps the input order. An empty list gives an empty result, and a null list throws when the
     * loop iterates it.
     */
    public static ArrayList<CLUB_FileSelectionModel> convertModels(List<File> files) {
        ArrayList<CLUB_FileSelectionModel> listModels = new ArrayList<>();
        for (File file : files) listModels.add(convertModel(file));
        return listModels;
    }

    public static CLUB_FileSelectionModel convertModel(File file) {
        return new CLUB_FileSelectionModel(file, false);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
