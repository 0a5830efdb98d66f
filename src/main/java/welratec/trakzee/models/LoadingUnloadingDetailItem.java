package welratec.trakzee.models;

public class LoadingUnloadingDetailItem {
}
