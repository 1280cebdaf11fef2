/*
 * Lists every stored habit and places the noise meter fragment in fragment_container. On create it
 * reads all rows through HabitDao with a helper it closes right away, so the list is a fixed
 * snapshot that later table changes do not update. The inner adapter fills one row binding per
 * HabitItem, reusing recycled rows.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.helper.MySqliteHelper;
import com.tools.box.R;
import com.tools.box.binding.AllHabitsBinding;
import com.tools.box.binding.HabitListItemBinding;

import app.habit.data.model.bean.HabitItem;

import java.util.List;

/**
 * Main screen: the stored habits, with the noise meter above them.
 */
public class AccountMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllHabitsBinding binding = AllHabitsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MySqliteHelper sqliteHelper = HabitDao.getHelper(this);
        List<HabitItem> habits = new HabitDao(sqliteHelper.getReadableDatabase()).queryAll();
        // queryAll has already copied the rows into a list, so closing the helper here leaves the
        // adapter's data intact.
        sqliteHelper.close();

        // The list hides itself and shows empty_tv while there is nothing to list.
        binding.listView0.setEmptyView(binding.emptyTv);
        binding.listView0.setAdapter(new HabitListAdapter(habits));

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, NoiseMeterFragment.getInstance())
                    .commit();
        }
    }

    class HabitListAdapter extends BaseAdapter {
        private final List<HabitItem> habits;

        HabitListAdapter(List<HabitItem> habits) {
            this.habits = habits;
        }

        @Override
        public int getCount() {
            return habits.size();
        }

        @Override
        public Object getItem(int position) {
            return habits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused through bind instead of inflating a new row.
            HabitListItemBinding row = convertView == null
                    ? HabitListItemBinding.inflate(getLayoutInflater(), parent, false)
                    : HabitListItemBinding.bind(convertView);
            HabitItem habit = habits.get(position);
            // The icon is looked up by drawable name; getIdentifier returns 0 for an unknown name,
            // which then goes to setImageResource.
            row.imageView.setImageResource(getResources().getIdentifier(habit.iconName, "drawable", getPackageName()));
            row.textName.setText(habit.title);
            row.textTime.setText(habit.period);
            row.textDays.setText(habit.frequency);
            return row.getRoot();
        }
    }
}
