package app.api;

/**
 * The sign-in reply: the envelope plus the action the server asks for (SUCCESS, UPDATE or BLOCK)
 * and the texts of the dialog it shows for UPDATE and BLOCK.
 */
public class ListResponse<T> extends ApiResponse<T> {
    private String action;
    private String title;
    private String updateMessage;
    private String updateLabel;
    private String blockLabel;
    private String buttonText;
    private String warningMessage;

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUpdateLabel() {
        return updateLabel;
    }

    public String getBlockLabel() {
        return blockLabel;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getWarningMessage() {
        return warningMessage;
    }
}
