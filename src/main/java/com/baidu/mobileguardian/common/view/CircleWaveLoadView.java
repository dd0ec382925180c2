/*
 * A circular progress indicator: a wave that rises with progress is drawn inside a circle, and two
 * stroked rings are drawn on top. Colours, radii and stroke widths come from styleable attributes
 * in initAttributes. The first onMeasure fixes the view size and paints a circular mask bitmap.
 * Each onDraw rebuilds the wave path, fills it with a vertical white gradient in an offscreen
 * layer, keeps only the part inside the mask through DST_IN, and then draws the rings. setProgress
 * moves the wave level, advances its phase and requests a redraw, which may be done from any
 * thread.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mobileguardian.commonui.R;

public class CircleWaveLoadView extends View {
    
    private int viewHeight = -1;
    private int viewWidth = -1;
    
    private Paint wavePaint;
    private Paint outerPaint;
    private Paint innerPaint;
    private Path wavePath;
    /**
     * Mask painted once in onMeasure: only the filled inner circle is opaque, so the DST_IN pass
     * keeps wave pixels inside that circle only.
     */
    Bitmap waveBitmap;
    
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private LinearGradient gradient = null;
    
    private float outRadius;
    private float outStrokeWidth;
    
    private float interRadius;
    private float interStrokeWidth;
    
    private float wavePhase = 0;
    /**
     * Starts at -1 and is stored by setProgress; drawing relies on waveOffset instead.
     */
    private double progress = -1f;
    /**
     * Pixels by which the wave baseline is raised above the view's bottom edge; set in
     * setProgress.
     */
    private int waveOffset;

    public CircleWaveLoadView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CircleWaveLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CircleWaveLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleWaveLoadView);
        int outColor = array.getColor(R.styleable.CircleWaveLoadView_outColor, Color.GRAY);
        outRadius = array.getDimension(R.styleable.CircleWaveLoadView_outRadius, 0);
        outStrokeWidth = array.getDimension(R.styleable.CircleWaveLoadView_outStrokeWidth, 0);
        
        int interColor = array.getColor(R.styleable.CircleWaveLoadView_interColor, Color.GRAY);
        interRadius = array.getDimension(R.styleable.CircleWaveLoadView_interRadius, 0);
        interStrokeWidth = array.getDimension(R.styleable.CircleWaveLoadView_interStrokeWidth, 0);
        
        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        
        outerPaint = new Paint();
        outerPaint.setColor(outColor);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(outStrokeWidth);
        outerPaint.setAntiAlias(true);
        
        innerPaint = new Paint();
        innerPaint.setColor(interColor);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(interStrokeWidth);
        innerPaint.setAntiAlias(true);
        
        array.recycle();
    }
    
    private void drawRings(float centerX, float centerY, Canvas canvas) {
        // Strokes are centred on the circle, so the radius is reduced by half the stroke width to
        // make the stroke's outer edge fall exactly on outRadius or interRadius.
        canvas.drawCircle(centerX, centerY, outRadius - outStrokeWidth / 2.0f, outerPaint);
        canvas.drawCircle(centerX, centerY, interRadius - interStrokeWidth / 2.0f, innerPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        // Size and mask are computed only on the first measure pass, while viewHeight is still -1;
        // later passes reuse them and do not rebuild the mask.
        if (this.viewHeight == -1) {
            // An UNSPECIFIED side falls back to the outer diameter, so outRadius 60px gives 120px;
            // in any other mode the spec size is used as it is.
            this.viewWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? (int) (outRadius * 2) : MeasureSpec.getSize(widthMeasureSpec);
            this.viewHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? (int) (outRadius * 2) : MeasureSpec.getSize(heightMeasureSpec);
            this.waveBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(this.waveBitmap);
            // The mask radius is interRadius minus the whole inner stroke width, so the wave stays
            // inside the inner ring's inner edge.
            canvas.drawCircle(this.viewWidth / 2, this.viewHeight / 2, interRadius - interStrokeWidth, wavePaint);
        }
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Offscreen layer so that the DST_IN step only affects the wave and not whatever lies
        // behind the view; restoreToCount composites the layer back.
        int layerId = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG  
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // draw wave
        buildWavePath();
        
        // Built once: fully transparent white at center plus interRadius, rising to white at alpha
        // 127 at the top edge, mirrored beyond that range.
        if (gradient == null) {
            gradient = new LinearGradient(viewWidth / 2, viewHeight / 2 + interRadius, 
                    viewWidth / 2, 0, Color.argb(0, 255, 255, 255), Color.argb(127, 255, 255, 255),
                    Shader.TileMode.MIRROR);
            wavePaint.setShader(gradient);
        }
        canvas.drawPath(wavePath, wavePaint);
        // DST_IN keeps the already drawn wave only where the mask is opaque; the xfermode is then
        // cleared so that next frame's drawPath paints normally instead of masking.
        wavePaint.setXfermode(xfermode);
        canvas.drawBitmap(this.waveBitmap, 0, 0, wavePaint);
        wavePaint.setXfermode(null);
        
        canvas.restoreToCount(layerId);
        
        // draw rings
        drawRings(this.viewWidth / 2, this.viewHeight / 2, canvas);
    }
    
    /**
     * Traces a sine wave one pixel at a time across the width, then closes the shape along the
     * bottom edge so the area under the curve is filled. The amplitude is 10px and the phase grows
     * 2 degrees per pixel, giving a period of 180px around the baseline viewHeight minus
     * waveOffset. At x=45 with phase 0, sin(90°)=1, so y is baseline+10; because screen y grows
     * downward, this is a trough.
     */
    private void buildWavePath() {
        this.wavePath.reset();
        for (int x = 0; x < this.viewWidth; x++) {
            int y = (int) (viewHeight + 10 * Math.sin((wavePhase + x * 2) * Math.PI / 180) - waveOffset);            
            if (x == 0) {
                this.wavePath.moveTo(x, y);
            }
            // A quadratic segment whose control point equals the current point is a short step to
            // x+1.
            this.wavePath.quadTo(x, y, x + 1, y);
        }
        this.wavePath.lineTo(viewWidth, viewHeight);
        this.wavePath.lineTo(0, viewHeight);
        this.wavePath.close();
    }
    
    /**
     * With a view as tall as the outer diameter, progress 0 puts the baseline at the mask's bottom
     * and 1 at its top. Example: outRadius 100, interRadius 80, interStrokeWidth 4 give a mask
     * radius of 76; progress 0.5 gives 24+76=100, so the baseline sits at 200-100=100, the centre.
     */
    public void setProgress(double progress) {
        this.waveOffset = (int) ((outRadius - interRadius + interStrokeWidth) + 
                (interRadius - interStrokeWidth) * 2 * progress);
        // The phase moves half a degree per call, so the wave drifts only as often as progress is
        // reported.
        this.wavePhase += 0.5;
        this.progress = progress;
        postInvalidate();
    }
}
