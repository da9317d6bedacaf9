/*
 * Runs a splash screen: onCreate binds five images, starts a looping sideways sway on draw0 and
 * one-shot slide-and-fade entrances on draw1 to draw4, and a tap on start_text opens MainActivity
 * and finishes this screen. The sway alternates between startFallAnimation and startUpAnimation,
 * each started from the other's end listener. The loop runs until onDestroy sets isStopAnimation,
 * which both methods check before building their animation.
 */
package com.elbenia.yanxuan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenia.yanxuan.entity.ApplicationEntity;

public class InitActivity extends AppCompatActivity implements MainContract.View {

    @BindView(R.id.start_draw0)
    ImageView draw0;
    @BindView(R.id.start_draw1)
    ImageView draw1;
    @BindView(R.id.start_draw2)
    ImageView draw2;
    @BindView(R.id.start_draw3)
    ImageView draw3;
    @BindView(R.id.start_draw4)
    ImageView draw4;
    /**
     * Read at the start of each leg of the draw0 loop; once true the next leg is not started, so
     * the loop ends after the leg already running.
     */
    private boolean isStopAnimation;

    /**
     * Leftward offset of draw0 in pixels at the far end of its sway; translationX is relative to
     * the laid-out position, so 0 is where the layout put it.
     */
    int translateDistance = -100;

    /**
     * Duration in milliseconds of every animation here, so one full sway of draw0 takes 4000 ms
     * and the entrances of draw1 to draw4 all finish together after 2000 ms.
     */
    int animateTime = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
        // Binding must come before the animations, since each targets a bound field that is null
        // until then.
        ButterKnife.bind(this);
        // All five start in the same frame and run in parallel; only the draw0 loop keeps going
        // after 2000 ms.
        startFallAnimation();
        startAnimation1();
        startAnimation2();
        startAnimation3();
        startAnimation4();
    }

    private void startFallAnimation() {
        // Checked here rather than in the listener, so a call arriving from startUpAnimation's end
        // callback after onDestroy also stops.
        if (!isStopAnimation) {
            // Moves draw0 from its layout position to 100 px left, speeding up, over 2000 ms.
            ObjectAnimator animatorTranslationX = ObjectAnimator.ofFloat(draw0, "translationX", 0, translateDistance);
            animatorTranslationX.setInterpolator(new AccelerateInterpolator());

            AnimatorSet animatorSet = new AnimatorSet();  //组合动画
            animatorSet.playTogether(animatorTranslationX);  //设置动画
            animatorSet.setDuration(animateTime);  //设置动画时间
            animatorSet.setInterpolator(new AccelerateInterpolator()); //设置插入器

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Chains the return leg; with the matching call in startUpAnimation this forms
                    // the endless back-and-forth.
                    startUpAnimation();
                }
            });
            animatorSet.start(); //启动动画
        }
    }

    private void startUpAnimation() {
        if (!isStopAnimation) {
            // Reverse leg: from -100 back to 0, slowing down into the rest position.
            ObjectAnimator animatorTranslationX = ObjectAnimator.ofFloat(draw0, "translationX", translateDistance, 0);
            AnimatorSet animatorSet = new AnimatorSet();  //组合动画
            animatorSet.playTogether(animatorTranslationX);  //设置动画
            animatorSet.setDuration(animateTime);  //设置动画时间
            animatorSet.setInterpolator(new DecelerateInterpolator()); //设置插入器
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Restarts the outward leg, closing the loop; the flag check at the top of
                    // startFallAnimation is its only exit.
                    startFallAnimation();
                }
            });
            animatorSet.start(); //启动动画
        }
    }

    private void startAnimation1() {
        // draw1 enters from 500 px to the right while fading from transparent to opaque, both in
        // one set so they finish together.
        ObjectAnimator animatorTranslationX = ObjectAnimator.ofFloat(draw1, "translationX", 500, 0);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(draw1, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(animatorTranslationX, animatorAlpha);  //设置动画
        animatorSet.setDuration(animateTime);  //设置动画时间
        animatorSet.setInterpolator(new DecelerateInterpolator()); //设置插入器
        animatorSet.start(); //启动动画
    }

    private void startAnimation2() {
        // Mirror of startAnimation1: draw2 comes in from 500 px to the left.
        ObjectAnimator animatorTranslationX = ObjectAnimator.ofFloat(draw2, "translationX", -500, 0);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(draw2, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(animatorTranslationX, animatorAlpha);  //设置动画
        animatorSet.setDuration(animateTime);  //设置动画时间
        animatorSet.setInterpolator(new DecelerateInterpolator()); //设置插入器
        animatorSet.start(); //启动动画
    }

    private void startAnimation3() {
        // draw3 starts twice as far out, 1000 px left, so over the same 2000 ms it moves twice as
        // fast as draw2.
        ObjectAnimator animatorTranslationX = ObjectAnimator.ofFloat(draw3, "translationX", -1000, 0);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(draw3, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(animatorTranslationX, animatorAlpha);  //设置动画
        animatorSet.setDuration(animateTime);  //设置动画时间
        animatorSet.setInterpolator(new DecelerateInterpolator()); //设置插入器
        animatorSet.start(); //启动动画
    }

    private void startAnimation4() {
        // Same path and timing as draw3, so the two images move in step.
        ObjectAnimator animatorTranslationX = ObjectAnimator.ofFloat(draw4, "translationX", -1000, 0);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(draw4, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(animatorTranslationX, animatorAlpha);  //设置动画
        animatorSet.setDuration(animateTime);  //设置动画时间
        animatorSet.setInterpolator(new DecelerateInterpolator()); //设置插入器
        animatorSet.start(); //启动动画
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnResult(String result) {

    }

    @Override
    public void returnUpdateResult(ApplicationEntity result) {

    }

    @OnClick(R.id.start_text)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_text:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back in MainActivity does
                // not return here.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does not cancel the running set; it ends within 2000 ms, and the next start method its
        // end listener calls then finds the flag and stops.
        isStopAnimation = true;
    }
}
