package welratec.trakzee.models;

public class ScheduleCommandEditData {
}
