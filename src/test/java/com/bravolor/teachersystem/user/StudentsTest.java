package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.user.fragment.StudentHistoryFragment;
import com.bravolor.teachersystem.user.fragment.StudentNewFragment;
import com.bravolor.teachersystem.user.fragment.StudentReadingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentsTest {

    @Before
    public void setUp() {
        useServer();
    }

    @Test
    public void explore() {
        MainActivity main = startLoggedIn();
        GridView grid = main.findViewById(R.id.grid_view);
        System.out.println("grid children " + grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity students = follow();
        System.out.println("started " + students);
        for (Class<?> c : new Class<?>[]{StudentNewFragment.class, StudentReadingFragment.class, StudentHistoryFragment.class}) {
            ListView list = list(students, c);
            waitUntil("rows", () -> list.getChildCount() > 0);
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(c.getSimpleName() + " row " + i + ": " + dump(list.getChildAt(i)));
            }
        }
    }

    static String dump(View v) {
        if (v instanceof TextView) return "[" + ((TextView) v).getText() + "]";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    private static ListView list(Activity activity, Class<?> type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
