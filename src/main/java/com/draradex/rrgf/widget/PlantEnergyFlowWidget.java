/*
 * Draws four dashed lines running from the corners or edges toward a centre image, and animates
 * their dashes to show whether each line flows in or out. Statuses come in through
 * updateFlowStatus, and the geometry comes from onLayout. Only once both exist does updateUi turn
 * them into paths and arrow matrices. A Handler then runs UpdateRunnable every 25 ms to move each
 * line's dash phase and colour, and onDraw paints whatever paths, paints and matrices are
 * non-null. Hiding slot 1 or slot 2 switches all four paths from corner L-shapes to a cross layout
 * around the centre.
 */
package com.draradex.rrgf.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.draradex.commonutil.viewutil.SizeUtils;
import com.polycab.home.R;

public class PlantEnergyFlowWidget extends View {
    /**
     * IN and OUT move the dashes and show an arrow. STATIC keeps the flow colour but freezes the
     * dashes and shows no arrow. DISABLE turns the line grey with no arrow. HIDE removes the line
     * and its arrow.
     */
    public enum FlowStatus {IN, OUT, STATIC, DISABLE, HIDE}

    /**
     * Milliseconds between animation ticks, so roughly 40 redraws per second while a status is
     * set.
     */
    private final int UPDATE_INTERVAL = 25;
    private final int FLOW_COLOR = Color.parseColor("#ff0083ff");
    private final int DISABLE_COLOR = Color.parseColor("#ffc3c3c3");
    /**
     * Gap between the centre image and the inner ends of the paths. It can be negative (see the
     * constructor), which pushes the path ends under the image edge.
     */
    private final int POINT_PADDING;
    private final CornerPathEffect cornerPathEffect;
    private final int PATH_CORNER_RADIUS;
    private final float DASH_ON;
    private final float DASH_OFF;
    private final int STROKE_WIDTH;

    private PointF mPTL1, mPTL2, mPTL3, mPTR1, mPTR2, mPTR3;
    private PointF mPBL1, mPBL2, mPBL3, mPBR1, mPBR2, mPBR3;
    private PointF mTCenter, mTCenterN, mBCenter, mBCenterN, mLCenter, mLCenterN, mRCenter, mRCenterN;
    private FlowStatus[] mFlowStatuses;//0左上角,1右上角,2左下角,3右下角
    /**
     * Indexed by slot like mFlowStatuses. A null path is not drawn; updateUi nulls the hidden
     * slot's path in the cross layouts.
     */
    private Path[] mPaths = new Path[4];
    private Paint[] mPathPaints = new Paint[4];
    /**
     * Accumulated dash offset per slot. UpdateRunnable changes it on each tick, and it is never
     * reset, so the dashes keep their position across status changes.
     */
    private float[] mPathPhases = new float[4];
    private UpdateRunnable mUpdateRunnable;
    /**
     * A null entry means that slot draws no arrow. The bitmap is drawn through the matrix, so the
     * translation places it and the rotation turns it.
     */
    private Matrix[] mArrowMatrixs = new Matrix[4];

    private final Bitmap mArrowBitmap;
    private final float mArrowHalfWidth;
    private final float mArrowHalfHeight;
    private final Paint mArrowPaint;
    private final Bitmap mCenterBitmap;
    private final float mCenterRadius;
    private int mHeight;
    private int mWidth;

    /**
     * Only pixel sizes and bitmaps are set up here. No geometry or paths exist until onLayout and
     * updateFlowStatus have both run, and until then onDraw shows just the centre image.
     */
    public PlantEnergyFlowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Above API 22 the paths stop 3dp short of the centre image, and arrows get no corner
        // offset. At 22 and below the paths reach 5dp past the image edge, and arrows are pulled
        // back 10dp along the path.
        if (Build.VERSION.SDK_INT > 22) {
            POINT_PADDING = SizeUtils.dip2px(context, 3);
            cornerPathEffect = new CornerPathEffect(SizeUtils.dip2px(context, 10));
            PATH_CORNER_RADIUS = 0;

        } else {
            POINT_PADDING = SizeUtils.dip2px(context, -5);
            PATH_CORNER_RADIUS = SizeUtils.dip2px(context, 10);
            cornerPathEffect = new CornerPathEffect(PATH_CORNER_RADIUS);
        }
        DASH_ON = SizeUtils.dip2px(context, 2);
        DASH_OFF = SizeUtils.dip2px(context, 1);
        STROKE_WIDTH = SizeUtils.dip2px(context, 2);

        mArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_flow_arrow);
        // getWidth and getHeight return ints, so this is integer division before the float store.
        // An arrow 15 px wide gives 7, not 7.5.
        mArrowHalfWidth = mArrowBitmap.getWidth() / 2;
        mArrowHalfHeight = mArrowBitmap.getHeight() / 2;
        mCenterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_flow_center);
        mCenterRadius = mCenterBitmap.getWidth() / 2;
        mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Paints are built after STROKE_WIDTH, the dash lengths and cornerPathEffect are assigned,
        // because createPathPaint reads them.
        for (int i = 0; i < mPathPaints.length; i++) {
            mPathPaints[i] = createPathPaint();
        }

        // Built once and reused. Each call to updateFlowStatus reposts this same instance rather
        // than creating a new one.
        mUpdateRunnable = new UpdateRunnable();
    }

    /**
     * Used here and whenever UpdateRunnable finds a slot's paint nulled by HIDE, so a line that
     * leaves HIDE gets a fresh stroke paint.
     */
    private Paint createPathPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setColor(FLOW_COLOR);
        DashPathEffect dashPath = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, 0);
        // ComposePathEffect applies its second argument first. The path is rounded at its corners,
        // then the dashes are laid along the rounded path.
        paint.setPathEffect(new ComposePathEffect(dashPath, cornerPathEffect));
        return paint;
    }

    /**
     * Turns the measured size and padding into the fixed points every path and arrow is built
     * from.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Geometry is computed on the first layout and again whenever the view's bounds change.
        if (mPTL1 == null || changed) {
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            mWidth = getMeasuredWidth();
            mHeight = getMeasuredHeight();

            // Y of the upper horizontal legs. With height 200 and centre radius 30 this is (200 -
            // 30) / 2 = 85, and the lower legs at 200 - 85 = 115 sit the same distance below the
            // middle.
            float centerY = (mHeight - mCenterRadius) / 2;
            // Length of each horizontal leg. With width 300, no padding, POINT_PADDING 3 and
            // radius 30 this is (300 - 6 - 60) / 2 = 117, ending at x 117 and x 183, 3 px outside
            // an image that spans 120 to 180.
            float arrowZoneWidth = (mWidth - 2 * POINT_PADDING - 2 * mCenterRadius - paddingLeft - paddingRight) / 2;
            // The names encode top or bottom, left or right, and step 1 to 3: the corner start,
            // the bend, and the inner end.
            mPTL1 = new PointF(paddingLeft, paddingTop);
            mPTL2 = new PointF(paddingLeft, centerY);
            mPTL3 = new PointF(paddingLeft + arrowZoneWidth, centerY);
            mPTR1 = new PointF(mWidth - paddingRight, paddingTop);
            mPTR2 = new PointF(mWidth - paddingRight, centerY);
            mPTR3 = new PointF(mWidth - paddingRight - arrowZoneWidth, centerY);
            mPBL1 = new PointF(paddingLeft, mHeight - paddingBottom);
            mPBL2 = new PointF(paddingLeft, mHeight - centerY);
            mPBL3 = new PointF(paddingLeft + arrowZoneWidth, mHeight - centerY);
            mPBR1 = new PointF(mWidth - paddingRight, mHeight - paddingBottom);
            mPBR2 = new PointF(mWidth - paddingRight, mHeight - centerY);
            mPBR3 = new PointF(mWidth - paddingRight - arrowZoneWidth, mHeight - centerY);


            mTCenter = new PointF(mWidth / 2, paddingTop);
            // Inner end of the vertical top line. With height 200, no padding, POINT_PADDING 3 and
            // radius 30 this is (200 - 6 - 60) / 2 = 67, 3 px above the image top at 70.
            mTCenterN = new PointF(mWidth / 2, paddingTop + (mHeight - 2 * POINT_PADDING - 2 * mCenterRadius - paddingBottom - paddingTop) / 2);
            mBCenter = new PointF(mWidth / 2, mHeight - paddingBottom);
            // Mirror of mTCenterN below the image: with the same numbers 100 + 30 + 3 = 133, 3 px
            // under the image bottom at 130.
            mBCenterN = new PointF(mWidth / 2, mHeight / 2 + mCenterRadius + POINT_PADDING);
            // The mid-height points are used only by the cross layouts, where the side lines enter
            // the centre horizontally at the image's middle.
            mLCenter = new PointF(paddingLeft, mHeight / 2);
            mLCenterN = new PointF(paddingLeft + arrowZoneWidth, mHeight / 2);
            mRCenter = new PointF(mWidth - paddingRight, mHeight / 2);
            mRCenterN = new PointF(mWidth - paddingRight - arrowZoneWidth, mHeight / 2);
            // This builds paths only if updateFlowStatus already ran. Otherwise updateUi returns
            // early, and updateFlowStatus builds them once statuses arrive.
            updateUi();
        }
    }

    /**
     * Rebuilds every path and then every arrow from the current statuses and geometry. Both
     * callers run it only once the geometry exists, since the path code reads the point fields
     * without a null check.
     */
    private void updateUi() {
        if (mFlowStatuses == null) {
            return;
        }
        //初始化 paths
        for (int i = 0; i < mPaths.length; i++) {
            // A slot nulled by a previous cross layout gets a new Path here, so switching back to
            // four corners works.
            if (mPaths[i] == null) {
                mPaths[i] = new Path();
            } else {
                mPaths[i].reset();
            }
        }
        //重新设置路径
        if (mFlowStatuses[1] == FlowStatus.HIDE || mFlowStatuses[2] == FlowStatus.HIDE) {
            // When both slot 1 and slot 2 are HIDE, this branch wins. Slot 0 becomes a vertical
            // line from the top centre, and slots 2 and 3 come in from the bottom corners.
            if (mFlowStatuses[1] == FlowStatus.HIDE) {
                mPaths[0].moveTo(mTCenter.x, mTCenter.y);
                mPaths[0].lineTo(mTCenterN.x, mTCenterN.y);
                // The hidden slot's path is dropped, so onDraw skips it even though the other
                // three are rebuilt.
                mPaths[1] = null;
                mPaths[2].moveTo(mPBL1.x, mPBL1.y);
                mPaths[2].lineTo(mLCenter.x, mLCenter.y);
                mPaths[2].lineTo(mLCenterN.x, mLCenterN.y);
                mPaths[3].moveTo(mPBR1.x, mPBR1.y);
                mPaths[3].lineTo(mRCenter.x, mRCenter.y);
                mPaths[3].lineTo(mRCenterN.x, mRCenterN.y);
            } else if (mFlowStatuses[2] == FlowStatus.HIDE) {
                // Slot 2 hidden: the top corners feed the sides, and slot 3 becomes a vertical
                // line up from the bottom centre.
                mPaths[0].moveTo(mPTL1.x, mPTL1.y);
                mPaths[0].lineTo(mLCenter.x, mLCenter.y);
                mPaths[0].lineTo(mLCenterN.x, mLCenterN.y);
                mPaths[2] = null;
                mPaths[1].moveTo(mPTR1.x, mPTR1.y);
                mPaths[1].lineTo(mRCenter.x, mRCenter.y);
                mPaths[1].lineTo(mRCenterN.x, mRCenterN.y);
                mPaths[3].moveTo(mBCenter.x, mBCenter.y);
                mPaths[3].lineTo(mBCenterN.x, mBCenterN.y);
            }

        } else {
            // A fresh array is taken only for the four-corner layout. The cross layouts reuse the
            // existing array, whose null entries the loop in updateArrow refills.
            mArrowMatrixs = new Matrix[4];
            mPaths[0].moveTo(mPTL1.x, mPTL1.y);
            mPaths[0].lineTo(mPTL2.x, mPTL2.y);
            mPaths[0].lineTo(mPTL3.x, mPTL3.y);
            mPaths[1].moveTo(mPTR1.x, mPTR1.y);
            mPaths[1].lineTo(mPTR2.x, mPTR2.y);
            mPaths[1].lineTo(mPTR3.x, mPTR3.y);
            mPaths[2].moveTo(mPBL1.x, mPBL1.y);
            mPaths[2].lineTo(mPBL2.x, mPBL2.y);
            mPaths[2].lineTo(mPBL3.x, mPBL3.y);
            mPaths[3].moveTo(mPBR1.x, mPBR1.y);
            mPaths[3].lineTo(mPBR2.x, mPBR2.y);
            mPaths[3].lineTo(mPBR3.x, mPBR3.y);


        }
        // Arrows depend on which layout was chosen, so they are rebuilt after the paths, not
        // before.
        updateArrow();
    }

    /**
     * Sets one matrix per slot. IN puts the arrow at the path's inner end, OUT at its outer start,
     * and any other status leaves no arrow.
     */
    private void updateArrow() {
        if (mFlowStatuses == null) {
            return;
        }
        //初始化
        for (int i = 0; i < mArrowMatrixs.length; i++) {
            // Entries nulled on a previous run are recreated, so every slot starts from an
            // identity matrix before the switch below.
            if (mArrowMatrixs[i] == null) {
                mArrowMatrixs[i] = new Matrix();
            } else {
                mArrowMatrixs[i].reset();
            }
        }

        for (int i = 0; i < mFlowStatuses.length; i++) {
            switch (mFlowStatuses[i]) {
                case IN:
                    if (i == 0) {
                        if (mFlowStatuses[1] == FlowStatus.HIDE) {
                            // The arrow is lifted by PATH_CORNER_RADIUS, so below API 23 it sits
                            // 10dp back up the vertical line from its end.
                            mArrowMatrixs[i].postTranslate(mTCenterN.x - mArrowHalfWidth, mTCenterN.y - mArrowHalfHeight - PATH_CORNER_RADIUS);
                            mArrowMatrixs[i].postRotate(180, mTCenterN.x, mTCenterN.y - PATH_CORNER_RADIUS);
                        } else if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mLCenterN.x - PATH_CORNER_RADIUS - mArrowHalfWidth, mLCenterN.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(90, mLCenterN.x - PATH_CORNER_RADIUS, mLCenterN.y);

                        } else {
                            mArrowMatrixs[i].postTranslate(mPTL3.x - PATH_CORNER_RADIUS - mArrowHalfWidth, mPTL3.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(90, mPTL3.x - PATH_CORNER_RADIUS, mPTL3.y);
                        }
                    } else if (i == 1) {
                        // In the slot-2-hidden layout slot 1 ends at the right mid point. In the
                        // slot-1-hidden layout its own status is HIDE, so it takes no arrow.
                        if (mFlowStatuses[1] == FlowStatus.HIDE || mFlowStatuses[2] == FlowStatus.HIDE) {
                            if (mFlowStatuses[2] == FlowStatus.HIDE) {
                                mArrowMatrixs[i].postTranslate(mRCenterN.x + PATH_CORNER_RADIUS - mArrowHalfWidth, mRCenterN.y - mArrowHalfHeight);
                                mArrowMatrixs[i].postRotate(270, mRCenterN.x + PATH_CORNER_RADIUS, mRCenterN.y);
                            } else {
                                mArrowMatrixs[i] = null;
                            }
                        } else {
                            mArrowMatrixs[i].postTranslate(mPTR3.x + PATH_CORNER_RADIUS - mArrowHalfWidth, mPTR3.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(270, mPTR3.x + PATH_CORNER_RADIUS, mPTR3.y);
                        }
                    } else if (i == 2) {
                        if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            mArrowMatrixs[i] = null;
                        } else if (mFlowStatuses[1] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mLCenterN.x - PATH_CORNER_RADIUS - mArrowHalfWidth, mLCenterN.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(90, mLCenterN.x - PATH_CORNER_RADIUS, mLCenterN.y);

                        } else {
                            mArrowMatrixs[i].postTranslate(mPBL3.x - PATH_CORNER_RADIUS - mArrowHalfWidth, mPBL3.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(90, mPBL3.x - PATH_CORNER_RADIUS, mPBL3.y);
                        }
                    } else {
                        if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            // The bottom vertical line of the slot-2-hidden layout gets an arrow
                            // with no rotation, shifted down by the corner radius.
                            mArrowMatrixs[i].postTranslate(mBCenterN.x - mArrowHalfWidth, mBCenterN.y - mArrowHalfHeight + PATH_CORNER_RADIUS);
                        } else if (mFlowStatuses[1] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mRCenterN.x + PATH_CORNER_RADIUS - mArrowHalfWidth, mRCenterN.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(270, mRCenterN.x + PATH_CORNER_RADIUS, mRCenterN.y);
                        } else {
                            mArrowMatrixs[i].postTranslate(mPBR3.x + PATH_CORNER_RADIUS - mArrowHalfWidth, mPBR3.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(270, mPBR3.x + PATH_CORNER_RADIUS, mPBR3.y);
                        }
                    }
                    break;
                case OUT:
                    // OUT arrows sit on each path's starting point: a corner, or the top or bottom
                    // centre in the cross layouts.
                    mArrowMatrixs[i] = new Matrix();
                    if (i == 0) {
                        if (mFlowStatuses[1] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mTCenter.x - mArrowHalfWidth, mTCenter.y - mArrowHalfHeight);

                        } else {
                            mArrowMatrixs[i].postTranslate(mPTL1.x - mArrowHalfWidth, mPTL1.y - mArrowHalfHeight);

                        }
                    } else if (i == 1) {
                        if (mFlowStatuses[1] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mBCenter.x - mArrowHalfWidth, mBCenter.y - mArrowHalfHeight);

                        } else {
                            mArrowMatrixs[i].postTranslate(mPTR1.x - mArrowHalfWidth, mPTR1.y - mArrowHalfHeight);
                        }
                    } else if (i == 2) {
                        if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            mArrowMatrixs[i] = null;
                        } else {
                            mArrowMatrixs[i].postTranslate(mPBL1.x - mArrowHalfWidth, mPBL1.y - mArrowHalfHeight);
                            // Bottom OUT arrows are turned 180 degrees. The top ones at slots 0
                            // and 1 keep the bitmap's own orientation.
                            mArrowMatrixs[i].postRotate(180, mPBL1.x, mPBL1.y);
                        }
                    } else {
                        if (mFlowStatuses[2] == FlowStatus.HIDE) {
                            mArrowMatrixs[i].postTranslate(mBCenter.x - mArrowHalfWidth, mBCenter.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(180, mBCenter.x, mBCenter.y);
                        } else {
                            mArrowMatrixs[i].postTranslate(mPBR1.x - mArrowHalfWidth, mPBR1.y - mArrowHalfHeight);
                            mArrowMatrixs[i].postRotate(180, mPBR1.x, mPBR1.y);
                        }
                    }
                    break;
                // These statuses never show an arrow, and onDraw skips the null matrix.
                case STATIC:
                case DISABLE:
                case HIDE:
                    mArrowMatrixs[i] = null;
                    break;
            }
        }
    }


    /**
     * 更新能量流
     *
     * @param flowStatuses 流动状态
     * @throws IllegalArgumentException
     */
    public void updateFlowStatus(FlowStatus... flowStatuses) throws IllegalArgumentException {
        // Exactly four non-null statuses are required, one per slot. Anything else throws before
        // any state changes.
        if (flowStatuses == null || flowStatuses.length != 4) {
            throw new IllegalArgumentException("flow status is error");

        }
        for (FlowStatus flowStatus : flowStatuses) {
            if (flowStatus == null) {
                throw new IllegalArgumentException("flow status is error");

            }
        }
        // Path shapes and arrows are built in updateUi: here once the first layout has computed
        // the geometry, else from that first layout. Then the dash animation restarts.
        mFlowStatuses = flowStatuses;
        if (mPTL1 != null) {
            updateUi();
        }
        // The Handler is created on the first call, bound to the calling thread's looper, which
        // must therefore be able to run the animation and invalidate this view.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Clears any tick already queued. Without this, each call would start another loop and the
        // dashes would move faster with every update.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(mUpdateRunnable);
    }

    /**
     * Each slot's line is drawn only if both its path and its paint exist. HIDE nulls the paint in
     * UpdateRunnable and, in the cross layouts, the path in updateUi.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 4; i++) {
            //path 绘制
            if (mPathPaints[i] != null && mPaths[i] != null) {
                canvas.drawPath(mPaths[i], mPathPaints[i]);
            }
            //箭头绘制
            if (mArrowMatrixs[i] != null) {
                // Arrows are drawn after their line so they sit on top of the dashes.
                canvas.drawBitmap(mArrowBitmap, mArrowMatrixs[i], mArrowPaint);
            }
            //中心图片
            canvas.drawBitmap(mCenterBitmap, mWidth / 2 - mCenterRadius, mHeight / 2 - mCenterRadius, mArrowPaint);
        }
    }

    /**
     * Stays null until the first updateFlowStatus, which is why onDetachedFromWindow checks it.
     */
    private Handler mHandler;

    /**
     * Stops the animation loop. Within this class only updateFlowStatus posts the runnable again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * One animation tick. It updates each slot's paint from its status, redraws, and requeues
     * itself, so it runs until the Handler's queue is cleared.
     */
    public class UpdateRunnable implements Runnable {

        @Override
        public void run() {
            if (mPaths == null) {
                mHandler.postDelayed(mUpdateRunnable, UPDATE_INTERVAL);
                return;
            }
            // mFlowStatuses is set before the runnable is ever posted, so each of the four slots
            // has a status here.
            for (int i = 0; i < 4; i++) {
                switch (mFlowStatuses[i]) {
                    case IN:
                        // DASH_ON / 4 is float division, so the fallback step of 1 is used only
                        // when DASH_ON is 0. The phase is a float, so a step below one pixel still
                        // moves the dashes. Lowering the phase moves the dashes toward the path end
                        // at the centre, and OUT raises it to move them outward.
                        mPathPhases[i] -= DASH_ON / 4 != 0 ? DASH_ON / 4 : 1;
                        // A new DashPathEffect is built on each tick, because the phase is fixed
                        // when the effect is constructed.
                        DashPathEffect dashPathIn = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, mPathPhases[i]);
                        if (mPathPaints[i] == null) {
                            mPathPaints[i] = createPathPaint();
                        }
                        // Resetting the colour undoes a grey left by an earlier DISABLE on this
                        // slot.
                        mPathPaints[i].setColor(FLOW_COLOR);
                        mPathPaints[i].setPathEffect(new ComposePathEffect(dashPathIn, cornerPathEffect));
                        break;
                    case OUT:
                        mPathPhases[i] += DASH_ON / 4 != 0 ? DASH_ON / 4 : 1;
                        DashPathEffect dashPathOut = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, mPathPhases[i]);
                        if (mPathPaints[i] == null) {
                            mPathPaints[i] = createPathPaint();
                        }
                        mPathPaints[i].setColor(FLOW_COLOR);
                        mPathPaints[i].setPathEffect(new ComposePathEffect(dashPathOut, cornerPathEffect));
                        break;
                    // The phase and dash effect are left unchanged, so the dashes freeze where they
                    // are.
                    case STATIC:
                        if (mPathPaints[i] == null) {
                            mPathPaints[i] = createPathPaint();
                        }
                        mPathPaints[i].setColor(FLOW_COLOR);
                        break;
                    case DISABLE:
                        // The dash effect is rebuilt at the stored phase, so the grey dashes stay
                        // where the last flow left them.
                        DashPathEffect dashPathDisable = new DashPathEffect(new float[]{DASH_ON, DASH_OFF}, mPathPhases[i]);
                        if (mPathPaints[i] == null) {
                            mPathPaints[i] = createPathPaint();
                        }
                        // IN, OUT and STATIC set the flow colour back.
                        mPathPaints[i].setColor(DISABLE_COLOR);
                        mPathPaints[i].setPathEffect(new ComposePathEffect(dashPathDisable, cornerPathEffect));
                        break;
                    case HIDE:
                        // Dropping the paint makes onDraw skip this line. A later non-HIDE status
                        // recreates it through createPathPaint.
                        mPathPaints[i] = null;
                        break;
                }
            }
            // The whole view is invalidated. postInvalidate may be called from any thread, though
            // here the runnable runs on the Handler's thread.
            postInvalidate(0, 0, mWidth, mHeight);
            // Schedules the next tick 25 ms later. This self-posting is the only thing that keeps
            // the animation going.
            mHandler.postDelayed(mUpdateRunnable, UPDATE_INTERVAL);
        }
    }

}
