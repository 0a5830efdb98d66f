package welratec.trakzee.models;

public class BranchItem {
}
