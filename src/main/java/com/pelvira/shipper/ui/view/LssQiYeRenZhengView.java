package com.pelvira.shipper.ui.view;

import com.pelvira.shipper.bean.FaceSwiping;
import com.pelvira.shipper.bean.IdCard;
import com.pelvira.shipper.bean.ZhiZhaoCard;
import com.pelvira.shipper.model.HuoZhuRenZheng;
import com.pelvira.shipper.model.LSSOwn;

/**
 * Callbacks for a certification screen: face-swiping result, HuoZhuRenZheng submission, IdCard and
 * ZhiZhaoCard recognition results, and the LSSOwn profile; the face-swiping and ZhiZhao OCR
 * failures carry no message.
 */
public interface LssQiYeRenZhengView {
    void getFaceSwipingError();

    void getFaceSwipingSuccess(FaceSwiping bean);

    void HuoZhuRenZhengSuccess(HuoZhuRenZheng result);

    void getMessageError(String message);

    void getMessageSuccess(IdCard bean);

    void getZhiZhaoOCRError();

    void getZhiZhaoOCRSuccess(ZhiZhaoCard bean);

    void successown(LSSOwn own);
}
