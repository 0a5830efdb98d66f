package welratec.trakzee.models;

public class ScheduleCommandRawData {
}
