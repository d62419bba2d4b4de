package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * Fragment's members under the short names the app's screens use: the lifecycle hooks (w attach,
 * u create, z create the view, L view created, J activity created, H resume, F pause, B destroy the
 * view, y and G create and destroy the options menu, E an option chosen), a0 the "super was
 * called" mark, C the arguments and U the tag as of attaching, S sets the arguments, and the
 * getters j (activity), l (context), r (string), s (view's lifecycle owner).
 */
public abstract class AppFragment extends Fragment {
    public boolean a0;
    public Bundle C;
    public String U;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.C = getArguments();
        this.U = getTag();
        w(context);
    }

    public void w(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u();
    }

    public void u() {
        this.a0 = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    public View z(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L(view);
    }

    public void L(View view) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        J();
    }

    public void J() {
        this.a0 = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        H();
    }

    public void H() {
        this.a0 = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        F();
    }

    public void F() {
        this.a0 = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        B();
    }

    public void B() {
        this.a0 = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        y(menu, inflater);
    }

    public void y(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onDestroyOptionsMenu() {
        G();
    }

    public void G() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return E(item);
    }

    public boolean E(MenuItem item) {
        return false;
    }

    public final void S(Bundle arguments) {
        setArguments(arguments);
    }

    public final Context l() {
        return requireContext();
    }

    public final String r(int id) {
        return getString(id);
    }

    public final LifecycleOwner s() {
        return getViewLifecycleOwner();
    }

    public final androidx.fragment.app.FragmentActivity j() {
        return getActivity();
    }
}
