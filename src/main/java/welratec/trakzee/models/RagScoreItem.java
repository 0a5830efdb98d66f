package welratec.trakzee.models;

public class RagScoreItem {
}
