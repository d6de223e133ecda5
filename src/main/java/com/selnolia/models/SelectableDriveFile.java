package com.selnolia.models;

import com.google.api.services.drive.model.File;

/**
 * A Drive file in the picker grid together with whether it is selected.
 */
public class SelectableDriveFile {
    private File file;
    private boolean selected;

    public SelectableDriveFile(File file, boolean selected) {
        this.file = file;
        this.selected = selected;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Selection lives only on this wrapper. The Drive File itself is never changed by it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
