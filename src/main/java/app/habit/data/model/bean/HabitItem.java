package app.habit.data.model.bean;

/**
 * One habit: what the picker shows and what HabitDao stores.
 */
public class HabitItem {
    public String title;
    public String iconName;
    public int times;
    public String period;
    public String frequency;

    /**
     * Only kept while picking; not stored.
     */
    public boolean checked;

    public void setValues(String title, String iconName, int times, String period, String frequency) {
        this.title = title;
        this.iconName = iconName;
        this.times = times;
        this.period = period;
        this.frequency = frequency;
    }
}
