package unnamed;

import java.util.Date;

/** A date that can be moved by whole days; year and month read as Date's do, the day is the day of the month. */
public class CalendarDate {
	private Date date;

	public CalendarDate(Date date) {
		this.date = new Date(date.getTime());
	}

	public void addDays(int days) {
		date = new Date(date.getTime() + days * 86400000L);
	}

	public int getYear() {
		return date.getYear();
	}

	public int getMonth() {
		return date.getMonth();
	}

	public int getDay() {
		return date.getDate();
	}
}
