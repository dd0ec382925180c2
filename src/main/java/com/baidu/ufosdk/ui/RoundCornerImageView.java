/*
 * ImageView that draws its content with rounded corners. Each draw renders the normal image into
 * an offscreen bitmap, erases the area outside a quarter-ellipse at each corner using a DST_OUT
 * paint, then copies the result onto the real canvas. The corner radii start at 5 and are scaled
 * by screen density in the constructor. A fresh ARGB_8888 bitmap the size of the view is allocated
 * and recycled on every draw.
 */
package com.baidu.ufosdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.ImageView;

import com.baidu.bairInject.Hack;

/**
 * 圆角图片控件
 */
public final class RoundCornerImageView extends ImageView {

    private Paint    bitmapPaint;
    private Paint cornerPaint;
    /**
     * Horizontal corner radius in pixels after construction. Each corner arc's bounding box is
     * twice this wide.
     */
    private int cornerWidth = 5;
    private int cornerHeight = 5;
    

    public RoundCornerImageView(Context context) {
        super(context);

        float val = context.getResources().getDisplayMetrics().density;
        // int *= float truncates the result, e.g. density 1.5 gives 5 * 1.5 = 7.5, stored as 7.
        cornerWidth *= val;
        cornerHeight *= val;
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);//注意画笔的颜色，这是要扣掉的部分，画布的其它部分被保留
        cornerPaint.setAntiAlias(true);//去掉毛边
        // DST_OUT keeps the destination scaled by one minus this paint's alpha, so the opaque
        // paint makes each filled corner path fully transparent.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        
        bitmapPaint = new Paint();        
        // No xfermode, so the finished bitmap is composited with normal source-over blending.
        bitmapPaint.setXfermode(null);  
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Skips drawing until layout gives a size, since createBitmap rejects a zero width or
        // height.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        // Drawing into the offscreen canvas puts the background and image in the bitmap before the
        // corners are cut.
        super.draw(canvas2);//利用系统的draw()方法把生超图片画入bitmap
        // 像素型坐标，左上角为（0，0），右下角为（getWidth() - 1， getHeight() - 1）
        Path pathLeftUpArc = new Path();
        // 左上角
        pathLeftUpArc.moveTo(0, cornerHeight);  
        pathLeftUpArc.lineTo(0,0);  
        pathLeftUpArc.lineTo(cornerWidth, 0);  
        // The arc starts at -90 degrees, the ellipse's top point (cornerWidth, 0), and sweeps back
        // to its left edge. With radius 7 the box is 0..14 and the arc runs from (7,0) to (0,7),
        // closing the region outside the curve.
        pathLeftUpArc.arcTo(new RectF(0, 0, cornerWidth * 2, cornerHeight * 2), -90, -90);
        pathLeftUpArc.close();
        canvas2.drawPath(pathLeftUpArc, cornerPaint);
        Path pathRightUpArc = new Path();
        // 右上角
        pathRightUpArc.moveTo(getWidth(), cornerHeight);
        pathRightUpArc.lineTo(getWidth(), 0);
        pathRightUpArc.lineTo(getWidth() - cornerWidth, 0);
        // Mirror of the top-left corner: the arc starts at the ellipse's top point and sweeps +90
        // degrees to its right edge at (width, cornerHeight).
        pathRightUpArc.arcTo(new RectF(getWidth() - cornerWidth * 2, 0, getWidth(), 0 + cornerHeight * 2), -90, 90);
        pathRightUpArc.close();
        canvas2.drawPath(pathRightUpArc, cornerPaint);
        Path pathLeftDownArc = new Path();
        // 左下角
        pathLeftDownArc.moveTo(0, getHeight() - cornerHeight);  
        pathLeftDownArc.lineTo(0,getHeight());  
        pathLeftDownArc.lineTo(cornerWidth, getHeight());  
        // The arc starts at 90 degrees, the ellipse's bottom point, which matches the current
        // point (cornerWidth, height), and sweeps to its left edge.
        pathLeftDownArc.arcTo(new RectF(0, getHeight() - cornerHeight *2, 0 + cornerWidth * 2, getHeight()), 90, 90);
        pathLeftDownArc.close();
        canvas2.drawPath(pathLeftDownArc, cornerPaint);
        Path pathRightDownArc = new Path();
        // 右下角
        pathRightDownArc.moveTo(getWidth() - cornerWidth, getHeight());
        pathRightDownArc.lineTo(getWidth(), getHeight());
        pathRightDownArc.lineTo(getWidth(), getHeight() - cornerHeight);
        // The arc starts at 0 degrees, the ellipse's right edge at (width, height - cornerHeight),
        // and sweeps to its bottom point.
        pathRightDownArc.arcTo(new RectF(getWidth() - cornerWidth * 2, getHeight() - cornerHeight * 2, getWidth(), getHeight()), 0, 90);
        pathRightDownArc.close();
        canvas2.drawPath(pathRightDownArc, cornerPaint);
        
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The bitmap is local and is recycled as soon as it has been copied, so nothing is kept
        // between draws.
        bitmap.recycle();
    }
    
}
