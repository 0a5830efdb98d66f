package attachments;

import java.io.Serializable;

/**
 * One document attached to an object: the file (its path, and 1 for an image or 0 otherwise), its
 * document type and its issue and expiry dates. isLocal marks a file picked on this device.
 */
public class AttachmentItem implements Serializable {
    private String filePath = "";
    private int fileType;
    private int documentTypeId;
    private String documentTypeName = "";
    private String issueDate = "";
    private String expiryDate = "";
    private boolean isLocal;
    private boolean isPending;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public void setDocumentTypeName(String documentTypeName) {
        this.documentTypeName = documentTypeName;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    /** Whether the document is still to be sent to the server. */
    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }
}
