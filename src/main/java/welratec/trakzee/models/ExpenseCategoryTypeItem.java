package welratec.trakzee.models;

public class ExpenseCategoryTypeItem {
}
