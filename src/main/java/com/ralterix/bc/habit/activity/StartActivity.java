/*
 * First-run habit picker that shows a fixed grid of preset habits. On creation it opens the
 * database through HabitDao and creates the table. If any row already exists, it jumps to
 * AccountMainActivity and finishes. Otherwise each tap flips an item's checked flag and updates
 * selectedCount, and OK inserts the checked items and then opens the same main screen.
 */
package com.ralterix.bc.habit.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.box.R;
import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.helper.MySqliteHelper;
import app.habit.data.model.bean.HabitItem;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {
    TextView countText;
    Button okButton;

    /**
     * 习惯数据
     */
    List<HabitItem> habits = new ArrayList<HabitItem>();

    GridView gridView;
    HabitGridAdapter adapter;

    private void initData() {
        String[] titles = {
                "不抱怨", "吃早餐", "做饭", "做铲屎官", "早睡", "唱一首歌", "不说脏话", "日行一善",
                "不吸烟", "看电影", "吃鸡蛋", "喝水", "吃水果", "节约用水", "吃香蕉", "吃药", "吃晚饭",
                "测心率", "喂奶", "喝热水", "骑车", "健身", "打网球", "打羽毛球", "打篮球", "踢足球",
                "弹吉他", "敲架子鼓", "做实验", "玩游戏", "化妆", "吃午饭"
        };

        // Each period matches the title at the same index, and the loop reads periods[i] for each
        // title, so both arrays must keep the same length and order.
        String[] periods = {
                "任意时间", "晨间习惯", "午间习惯", "晚间习惯", "晚间习惯", "晚间习惯", "任意时间", "任意时间",
                "任意时间", "任意时间", "晨间习惯", "任意时间", "任意时间", "任意时间", "任意时间", "任意时间", "晚间习惯", "任意时间",
                "任意时间", "任意时间", "任意时间", "任意时间", "任意时间", "任意时间", "任意时间", "任意时间", "任意时间", "任意时间",
                "任意时间", "任意时间", "晨间习惯", "午间习惯"
        };

        for (int i = 0; i < titles.length; ++i) {
            HabitItem item = new HabitItem();
            // Icon names come from the 1-based index, so the first title gets icon_habit_1;
            // getView later resolves that name to a drawable.
            item.setValues(titles[i],"icon_habit_" + (i + 1), 1, periods[i], "每日");
            habits.add(item);
        }
    }

    private MySqliteHelper sqliteHelper;
    private SQLiteDatabase database;
    private HabitDao habitDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        initData();

        gridView = findViewById(R.id.grid_view);
        adapter = new HabitGridAdapter();
        gridView.setAdapter(adapter);

        sqliteHelper = HabitDao.getHelper(this);
        database = sqliteHelper.getWritableDatabase();
        habitDao = new HabitDao(database);

        //创建表
        habitDao.createTable();

        //如果有数据，跳转到显示主页
        long habitCount = habitDao.count();
        // The early return skips wiring the grid click and OK listeners, which are only needed
        // while the user still has to pick habits.
        if (habitCount > 0) {
            Intent intent = new Intent(this, AccountMainActivity.class);
            startActivity(intent);

            finish();

            return;
        }

        countText = findViewById(R.id.tv_2);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //取反勾选
                habits.get(position).checked = !habits.get(position).checked;

                //统计已选择的个数
                selectedCount = habits.get(position).checked ? selectedCount + 1 : selectedCount - 1;

                countText.setText(selectedCount + "");

                // For example, the first tap on an unchecked item moves selectedCount from 0 to 1
                // and enables OK; a second tap on it returns the count to 0 and disables OK again.
                okButton.setEnabled(selectedCount > 0);

                adapter.notifyDataSetChanged();
            }
        });

        okButton = findViewById(R.id.btn_ok);

        okButton.setOnClickListener(v -> {
            //如果没有选任何习惯，提示
            if (selectedCount <= 0) {
                Toast.makeText(this, "请选择您的习惯", Toast.LENGTH_SHORT).show();
                return;
            }

            //插入到数据库
            for (HabitItem item : habits) {
                // Only checked items are inserted; unchecked presets stay in memory and are
                // dropped when the activity finishes.
                if (item.checked) {
                    habitDao.insert(item);
                }
            }

            Intent intent = new Intent(this, AccountMainActivity.class);
            startActivity(intent);

            finish();
        });
    }

    /**
     * Running count of checked habits, kept in step with the checked flags by the click handler
     * and read by the OK button.
     */
    int selectedCount = 0;


    public class HabitGridAdapter extends BaseAdapter {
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
            View view = convertView;

            HabitViewHolder viewHolder = null;
            // A recycled view already carries its holder as a tag, so the three child lookups only
            // happen when a cell is freshly inflated.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_grid, null);

                viewHolder = new HabitViewHolder();

                viewHolder.icon = view.findViewById(R.id.img_view);
                viewHolder.label = view.findViewById(R.id.tv_view);
                viewHolder.background = view.findViewById(R.id.bk_view);

                view.setTag(viewHolder);
            } else {
                viewHolder = (HabitViewHolder) view.getTag();
            }

            //通过名字读取出资源号
            viewHolder.icon.setImageResource(getResources().getIdentifier(habits.get(position).iconName, "drawable", getPackageName()));

            viewHolder.label.setText(habits.get(position).title);

            // Checked cells get the framework's darker gray and unchecked ones white, so each bind
            // resets any colour a recycled cell carried.
            int color = habits.get(position).checked ? android.R.color.darker_gray : android.R.color.white;

            viewHolder.background.setBackgroundColor(getResources().getColor(color));

            return view;
        }

    }

    /**
     * Holds a grid cell's child views so getView can rebind them without searching the layout
     * again.
     */
    public static class HabitViewHolder {
        public ImageView icon;
        public TextView label;
        public View background;
    }

}
