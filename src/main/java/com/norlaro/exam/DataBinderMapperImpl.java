/*
 * Builds data-binding objects for this module's layouts. Given an inflated root view and its
 * layout resource id, it picks the matching binding class and constructs it. Three tables work
 * together. layoutIds turns a resource id into a local index from 1 to 71. The getDataBinder
 * switch turns that index plus the root view's tag into a binding instance.
 * LayoutTagLookup.layoutTags turns a tag string back into a resource id for getLayoutId. The index
 * numbers and tag strings must agree across all three, so adding or removing a layout means
 * editing each of them together; layouts not listed here give null or 0, and collectDependencies
 * names two further mappers.
 */
package com.norlaro.exam;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.AcEnterpriseListBinding;
import app.databinding.AcForgetPwdBinding;
import app.databinding.AcSettingBinding;
import app.databinding.ActivityExamRankBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.AdapterErpDetailBinding;
import app.databinding.AdapterExamRankBinding;
import app.databinding.CertificateBinding;
import app.databinding.CheckBinding;
import app.databinding.CityListBinding2;
import app.databinding.CityListBindingImpl;
import app.databinding.CommonItemBindingImpl;
import app.databinding.CommonTitleBindingImpl;
import app.databinding.EnterpriseBinding;
import app.databinding.EnterpriseItemBinding;
import app.databinding.ErpContentBinding;
import app.databinding.ErpListBinding;
import app.databinding.ExamBinding;
import app.databinding.ExamCertifyBinding;
import app.databinding.ExamCertifyListBinding;
import app.databinding.ExamIndexBinding;
import app.databinding.ExamItemBindingImpl;
import app.databinding.ExamItemBindingImpl2;
import app.databinding.ExamListBinding;
import app.databinding.ExamPagerBinding;
import app.databinding.ExamResultBinding;
import app.databinding.FmExamTrainListBinding;
import app.databinding.FmInputQuestionBinding;
import app.databinding.FmPersonInfoBinding;
import app.databinding.HomeBinding;
import app.databinding.IndustryBinding;
import app.databinding.LawSearchBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.LoginQrBinding;
import app.databinding.LoginRoleBinding;
import app.databinding.MainActivityBinding;
import app.databinding.NumBadgeBinding;
import app.databinding.NumBinding;
import app.databinding.OptionItemBinding;
import app.databinding.PdfActivityBinding;
import app.databinding.QuestionBinding;
import app.databinding.RankBinding;
import app.databinding.RankItemBinding;
import app.databinding.RecordBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.RecyclerPageBinding;
import app.databinding.RegisterBinding;
import app.databinding.ScoreBinding;
import app.databinding.SearchBinding;
import app.databinding.StandardSearchBinding;
import app.databinding.SubmitFormBinding;
import app.databinding.TextBinding;
import app.databinding.TextJumpBinding;
import app.databinding.EmptyLinearBindingImpl;
import app.databinding.TitleContentBinding;
import app.databinding.TitleLayoutBindingImpl;
import app.databinding.TrainFragmentBinding;
import app.databinding.TrainImageBinding;
import app.databinding.TrainItemBinding;
import app.databinding.TripleTextBinding;
import app.databinding.TypeListBinding;
import app.databinding.UserAvatarBindingImpl;
import app.databinding.UserInfoItemBinding;
import app.databinding.VideoDetailBindingImpl;
import app.databinding.VideoPlayBinding;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.WebLoadBinding;
import app.databinding.WebPageBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.WhiteTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables, which are filled in static
 * initializers when their class is first loaded and are only read afterwards by the code here, so
 * any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to this module's 1-based layout index.
  public static final SparseIntArray layoutIds = new SparseIntArray(71);

  static {
    // Indices run from 1 to 71 with no gaps, in the same order as the layout names. Index 0 is
    // never used because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0
    // as a layout that does not belong to this module. The capacity of 71 on the field matches the
    // 71 puts here, so the array does not grow while it is being filled.
    layoutIds.put(R.layout.ac_about_us, 1);
    layoutIds.put(R.layout.ac_certify_detail, 2);
    layoutIds.put(R.layout.ac_enter_select, 3);
    layoutIds.put(R.layout.ac_enterprise_info, 4);
    layoutIds.put(R.layout.ac_enterprise_list, 5);
    layoutIds.put(R.layout.ac_exam_certify, 6);
    layoutIds.put(R.layout.ac_exam_record, 7);
    layoutIds.put(R.layout.ac_feed_back, 8);
    layoutIds.put(R.layout.ac_forget_pwd, 9);
    layoutIds.put(R.layout.ac_industry_select, 10);
    layoutIds.put(R.layout.ac_law_list, 11);
    layoutIds.put(R.layout.ac_load_file, 12);
    layoutIds.put(R.layout.ac_load_html, 13);
    layoutIds.put(R.layout.ac_load_pdf_file, 14);
    layoutIds.put(R.layout.ac_login_enterprise, 15);
    layoutIds.put(R.layout.ac_notice_list, 16);
    layoutIds.put(R.layout.ac_regist, 17);
    layoutIds.put(R.layout.ac_setting, 18);
    layoutIds.put(R.layout.ac_share, 19);
    layoutIds.put(R.layout.ac_splash, 20);
    layoutIds.put(R.layout.ac_standard_file_type, 21);
    layoutIds.put(R.layout.ac_standard_list, 22);
    layoutIds.put(R.layout.ac_train_data, 23);
    layoutIds.put(R.layout.ac_webview, 24);
    layoutIds.put(R.layout.ac_word_webview, 25);
    layoutIds.put(R.layout.activity_answer_detail, 26);
    layoutIds.put(R.layout.activity_epr_search, 27);
    layoutIds.put(R.layout.activity_erp_detail, 28);
    layoutIds.put(R.layout.activity_erp_detail_search, 29);
    layoutIds.put(R.layout.activity_exam_answer_sheet, 30);
    layoutIds.put(R.layout.activity_exam_question, 31);
    layoutIds.put(R.layout.activity_exam_rank, 32);
    layoutIds.put(R.layout.activity_exam_result, 33);
    layoutIds.put(R.layout.activity_fragment_content, 34);
    layoutIds.put(R.layout.activity_main, 35);
    layoutIds.put(R.layout.activity_train_exam, 36);
    layoutIds.put(R.layout.adapter_answer_item, 37);
    layoutIds.put(R.layout.adapter_erp_detail, 38);
    layoutIds.put(R.layout.adapter_exam, 39);
    layoutIds.put(R.layout.adapter_exam_rank, 40);
    layoutIds.put(R.layout.adapter_exam_train, 41);
    layoutIds.put(R.layout.adapter_result_item, 42);
    layoutIds.put(R.layout.dialog_privacy_show, 43);
    layoutIds.put(R.layout.fm_enterprise_rank, 44);
    layoutIds.put(R.layout.fm_exam, 45);
    layoutIds.put(R.layout.fm_exam_list, 46);
    layoutIds.put(R.layout.fm_exam_question, 47);
    layoutIds.put(R.layout.fm_exam_train_list, 48);
    layoutIds.put(R.layout.fm_home_page, 49);
    // fm_input_html_question at index 50 is the last layout handled by the first switch in
    // getDataBinder; indices from 51 upward are handled by the second switch, so a new index must
    // go into the block that matches its number.
    layoutIds.put(R.layout.fm_input_html_question, 50);
    layoutIds.put(R.layout.fm_input_question, 51);
    layoutIds.put(R.layout.fm_mine, 52);
    layoutIds.put(R.layout.fm_mine_erp, 53);
    layoutIds.put(R.layout.fm_person_info, 54);
    layoutIds.put(R.layout.fm_person_rank, 55);
    layoutIds.put(R.layout.fm_rank, 56);
    layoutIds.put(R.layout.fm_score_info, 57);
    layoutIds.put(R.layout.fm_train_file, 58);
    layoutIds.put(R.layout.fm_train_video, 59);
    layoutIds.put(R.layout.fragment_epr, 60);
    layoutIds.put(R.layout.item_exam_certify, 61);
    layoutIds.put(R.layout.item_exam_record, 62);
    layoutIds.put(R.layout.item_exam_select, 63);
    layoutIds.put(R.layout.item_home_page_factory, 64);
    layoutIds.put(R.layout.item_industry, 65);
    layoutIds.put(R.layout.item_law_standard, 66);
    layoutIds.put(R.layout.item_notice, 67);
    layoutIds.put(R.layout.item_rank, 68);
    layoutIds.put(R.layout.item_tab, 69);
    layoutIds.put(R.layout.item_train_file, 70);
    // Index 71 is the highest one; it must stay in step with the final case of the second switch
    // in getDataBinder and with the 71 entries of LayoutTagLookup.layoutTags.
    layoutIds.put(R.layout.item_train_video, 71);
  }

  /**
   * Creates the binding for a layout with a single root view. The resource id is turned into a
   * local index through layoutIds, and the root's tag is checked for null. A switch on the index
   * then compares the tag with the exact expected string and constructs that layout's binding
   * class from the view and the component. It returns null when the id is not in layoutIds, throws
   * RuntimeException when the id is known but the view has no tag, and throws
   * IllegalArgumentException when the tag is present but is not the expected string.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is absent from layoutIds, such as a layout of another module or an arbitrary int,
    // yields 0; that skips the whole block and reaches the final return null without reading the
    // view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Any positive index here lies in 1..71, and each of those has a case below that either
    // returns a binding or throws, so a known layout never produces null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison and error message below; for a
      // recognised layout it must be the exact string that layoutTags also uses as its key.
      final Object tag = view.getTag();
      // This null check runs before the switch, so a missing tag is reported as a plain
      // RuntimeException rather than as the per-layout IllegalArgumentException used for a wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers indices 1 to 50. Every case either returns or throws, so control leaves this switch
      // only for an index that has no case here, which means one above 50.
      switch(localizedLayoutId) {
        // Example: R.layout.ac_about_us maps to 1 in layoutIds. The root must carry the tag
        // "layout/ac_about_us_0", and the result is a new AboutBinding built from the same view
        // and component.
        case  1: {
          // The literal is on the left of equals, so a tag that is not a String simply compares
          // unequal and reaches the throw instead of failing with a cast or a
          // NullPointerException.
          if("layout/ac_about_us_0".equals(tag)) {
            return new AboutBinding(view, component);
          }
          // The concatenation calls the tag's toString, so a non-String tag appears in the message
          // as whatever that method returns; the message names the layout so the mismatch can be
          // traced to one entry.
          throw new IllegalArgumentException("The tag for ac_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/ac_certify_detail_0".equals(tag)) {
            return new CertificateBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_certify_detail is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/ac_enter_select_0".equals(tag)) {
            return new LoginRoleBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_enter_select is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/ac_enterprise_info_0".equals(tag)) {
            return new EnterpriseBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_enterprise_info is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/ac_enterprise_list_0".equals(tag)) {
            return new AcEnterpriseListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_enterprise_list is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/ac_exam_certify_0".equals(tag)) {
            return new ExamCertifyListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_exam_certify is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/ac_exam_record_0".equals(tag)) {
            return new RecordBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_exam_record is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/ac_feed_back_0".equals(tag)) {
            return new SubmitFormBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_feed_back is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/ac_forget_pwd_0".equals(tag)) {
            return new AcForgetPwdBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_forget_pwd is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/ac_industry_select_0".equals(tag)) {
            return new IndustryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_industry_select is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/ac_law_list_0".equals(tag)) {
            return new LawSearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_law_list is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/ac_load_file_0".equals(tag)) {
            return new TitleLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_load_file is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/ac_load_html_0".equals(tag)) {
            return new VideoDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_load_html is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/ac_load_pdf_file_0".equals(tag)) {
            return new PdfActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_load_pdf_file is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/ac_login_enterprise_0".equals(tag)) {
            return new LoginBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_login_enterprise is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/ac_notice_list_0".equals(tag)) {
            return new SearchBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_notice_list is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/ac_regist_0".equals(tag)) {
            return new RegisterBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_regist is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/ac_setting_0".equals(tag)) {
            return new AcSettingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_setting is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/ac_share_0".equals(tag)) {
            return new LoginQrBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_share is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/ac_splash_0".equals(tag)) {
            return new TextJumpBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_splash is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/ac_standard_file_type_0".equals(tag)) {
            return new TypeListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_standard_file_type is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/ac_standard_list_0".equals(tag)) {
            return new StandardSearchBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_standard_list is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/ac_train_data_0".equals(tag)) {
            return new TrainFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_train_data is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/ac_webview_0".equals(tag)) {
            return new WebPageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_webview is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/ac_word_webview_0".equals(tag)) {
            return new WebViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for ac_word_webview is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/activity_answer_detail_0".equals(tag)) {
            return new WhiteTitleLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_answer_detail is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/activity_epr_search_0".equals(tag)) {
            return new CityListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_epr_search is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/activity_erp_detail_0".equals(tag)) {
            return new ErpListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_erp_detail is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/activity_erp_detail_search_0".equals(tag)) {
            return new ErpContentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_erp_detail_search is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/activity_exam_answer_sheet_0".equals(tag)) {
            return new ExamBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_exam_answer_sheet is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/activity_exam_question_0".equals(tag)) {
            return new ExamPagerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_exam_question is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/activity_exam_rank_0".equals(tag)) {
            return new ActivityExamRankBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_exam_rank is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/activity_exam_result_0".equals(tag)) {
            return new ExamResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_exam_result is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/activity_fragment_content_0".equals(tag)) {
            return new TitleContentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_content is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/activity_train_exam_0".equals(tag)) {
            return new VideoPlayBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_train_exam is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/adapter_answer_item_0".equals(tag)) {
            return new NumBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for adapter_answer_item is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/adapter_erp_detail_0".equals(tag)) {
            return new AdapterErpDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for adapter_erp_detail is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/adapter_exam_0".equals(tag)) {
            return new ExamItemBindingImpl2(view, component);
          }
          throw new IllegalArgumentException("The tag for adapter_exam is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/adapter_exam_rank_0".equals(tag)) {
            return new AdapterExamRankBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for adapter_exam_rank is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/adapter_exam_train_0".equals(tag)) {
            return new ExamItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for adapter_exam_train is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/adapter_result_item_0".equals(tag)) {
            return new NumBadgeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for adapter_result_item is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/dialog_privacy_show_0".equals(tag)) {
            return new TripleTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_show is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/fm_enterprise_rank_0".equals(tag)) {
            return new RankBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_enterprise_rank is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/fm_exam_0".equals(tag)) {
            return new ExamIndexBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_exam is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/fm_exam_list_0".equals(tag)) {
            return new ExamListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_exam_list is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/fm_exam_question_0".equals(tag)) {
            return new QuestionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_exam_question is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/fm_exam_train_list_0".equals(tag)) {
            return new FmExamTrainListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_exam_train_list is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/fm_home_page_0".equals(tag)) {
            return new HomeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_home_page is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/fm_input_html_question_0".equals(tag)) {
            return new WebLoadBinding(view, component);
          }
          // Index 50 ends this switch. Indices 51 to 71 have no case here and no default, so they
          // fall out of the switch to the range check below.
          throw new IllegalArgumentException("The tag for fm_input_html_question is invalid. Received: " + tag);
        }
      }
      // Only indices above 50 can arrive here, since every case of the first switch returned or
      // threw. Example: R.layout.fm_rank maps to 56, finds no case above, passes this test, and at
      // case 56 returns a ViewPagerBindingImpl when the tag is "layout/fm_rank_0".
      if(localizedLayoutId > 50) {
        // Follows the same pattern as the first switch. An exact tag match constructs the binding,
        // and any other non-null tag throws IllegalArgumentException naming the layout; a tag such
        // as "layout/fm_rank_1" would fail here.
        switch(localizedLayoutId) {
          case  51: {
            if("layout/fm_input_question_0".equals(tag)) {
              return new FmInputQuestionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_input_question is invalid. Received: " + tag);
          }
          case  52: {
            if("layout/fm_mine_0".equals(tag)) {
              return new ActivityMainBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_mine is invalid. Received: " + tag);
          }
          case  53: {
            if("layout/fm_mine_erp_0".equals(tag)) {
              return new UserAvatarBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_mine_erp is invalid. Received: " + tag);
          }
          case  54: {
            if("layout/fm_person_info_0".equals(tag)) {
              return new FmPersonInfoBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_person_info is invalid. Received: " + tag);
          }
          case  55: {
            if("layout/fm_person_rank_0".equals(tag)) {
              return new EmptyLinearBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_person_rank is invalid. Received: " + tag);
          }
          case  56: {
            if("layout/fm_rank_0".equals(tag)) {
              return new ViewPagerBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_rank is invalid. Received: " + tag);
          }
          case  57: {
            if("layout/fm_score_info_0".equals(tag)) {
              return new ScoreBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_score_info is invalid. Received: " + tag);
          }
          case  58: {
            if("layout/fm_train_file_0".equals(tag)) {
              return new RecyclerBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_train_file is invalid. Received: " + tag);
          }
          case  59: {
            if("layout/fm_train_video_0".equals(tag)) {
              return new RecyclerPageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fm_train_video is invalid. Received: " + tag);
          }
          case  60: {
            if("layout/fragment_epr_0".equals(tag)) {
              return new CityListBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_epr is invalid. Received: " + tag);
          }
          case  61: {
            if("layout/item_exam_certify_0".equals(tag)) {
              return new ExamCertifyBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_exam_certify is invalid. Received: " + tag);
          }
          case  62: {
            if("layout/item_exam_record_0".equals(tag)) {
              return new UserInfoItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_exam_record is invalid. Received: " + tag);
          }
          case  63: {
            if("layout/item_exam_select_0".equals(tag)) {
              return new OptionItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_exam_select is invalid. Received: " + tag);
          }
          case  64: {
            if("layout/item_home_page_factory_0".equals(tag)) {
              return new EnterpriseItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_home_page_factory is invalid. Received: " + tag);
          }
          case  65: {
            if("layout/item_industry_0".equals(tag)) {
              return new TextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_industry is invalid. Received: " + tag);
          }
          case  66: {
            if("layout/item_law_standard_0".equals(tag)) {
              return new CommonTitleBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_law_standard is invalid. Received: " + tag);
          }
          case  67: {
            if("layout/item_notice_0".equals(tag)) {
              return new CommonItemBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
          }
          case  68: {
            if("layout/item_rank_0".equals(tag)) {
              return new RankItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
          }
          case  69: {
            if("layout/item_tab_0".equals(tag)) {
              return new CheckBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
          }
          case  70: {
            if("layout/item_train_file_0".equals(tag)) {
              return new TrainItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_train_file is invalid. Received: " + tag);
          }
          case  71: {
            if("layout/item_train_video_0".equals(tag)) {
              return new TrainImageBinding(view, component);
            }
            // 71 is the highest index stored in layoutIds, so together the two switches give a
            // case to every positive index that the static initializer defines.
            throw new IllegalArgumentException("The tag for item_train_video is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when layoutIds had no entry for the resource id, so the index was 0. In that
    // case the view and its tag were never examined.
    return null;
  }

  // Only validates that the first view carries a tag; no binding is created for multiple root views.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so no tag is required in that case, even for
    // a layout this module defines.
    if(views.length == 0) {
      return null;
    }
    // Uses the same resource-id lookup as the single-view method. An unmapped layout gives 0 and
    // skips the tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of views[0] is read; the other root views are never examined, and no tag
      // string is compared here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw: an empty array, an unmapped layout, or a
    // mapped layout whose first view has any non-null tag.
    return null;
  }

  /**
   * Works in the opposite direction to the tag check in getDataBinder: a root tag such as
   * "layout/fm_rank_0" becomes R.layout.fm_rank. It returns 0 for null and for any string not in
   * layoutTags, including tags of layouts from other modules and near misses such as
   * "layout/fm_rank_1".
   */
  @Override
  public final int getLayoutId(final String tag) {
    Integer tmpVal;
    // A null tag gets 0 at once, before the map is touched, so a view without a tag simply counts
    // as an unknown layout here.
    if(tag == null) {
      return 0;
    }
    // The first read of layoutTags loads LayoutTagLookup and runs its static initializer once;
    // until then the 71 entries have not been built.
    tmpVal = LayoutTagLookup.layoutTags.get(tag);
    // The null test must come before unboxing: converting a missing key's null Integer straight to
    // int would throw NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the other mappers this one depends on: the data binding library's base adapter mapper
   * and the mapper in com.common.app. The data binding framework uses this list to reach mappers
   * for layouts defined outside this module, which this class answers with null or 0.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. A new list and new mapper instances are
    // created on each call, so no mapper objects are shared between callers through this method.
    ArrayList<DataBinderMapper> localSysList = new ArrayList<>(2);
    localSysList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each further dependency module that defines bound layouts would need its own line here; the
    // list order is base adapters first, then com.common.app.
    localSysList.add(new com.common.app.DataBinderMapperImpl());
    return localSysList;
  }

  /**
   * Keeps the tag-to-id table in its own nested class. Java initializes that class separately, so
   * the map is built only when getLayoutId first reads it, not when the outer class loads for
   * getDataBinder.
   */
  public static final class LayoutTagLookup {
    /**
     * An initial capacity of 71 gives a HashMap table of 128 buckets, with a resize threshold of
     * 96 at the default load factor of 0.75, so the 71 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<>(71);

    static {
      // Each key must equal the string that the matching case in getDataBinder compares, and each
      // value the R.layout id keyed in layoutIds. Example: "layout/ac_about_us_0" maps to
      // R.layout.ac_about_us, which is index 1 and gives AboutBinding. A typo here makes
      // getLayoutId return 0 for that layout even though getDataBinder still builds its binding.
      layoutTags.put("layout/ac_about_us_0", R.layout.ac_about_us);
      layoutTags.put("layout/ac_certify_detail_0", R.layout.ac_certify_detail);
      layoutTags.put("layout/ac_enter_select_0", R.layout.ac_enter_select);
      layoutTags.put("layout/ac_enterprise_info_0", R.layout.ac_enterprise_info);
      layoutTags.put("layout/ac_enterprise_list_0", R.layout.ac_enterprise_list);
      layoutTags.put("layout/ac_exam_certify_0", R.layout.ac_exam_certify);
      layoutTags.put("layout/ac_exam_record_0", R.layout.ac_exam_record);
      layoutTags.put("layout/ac_feed_back_0", R.layout.ac_feed_back);
      layoutTags.put("layout/ac_forget_pwd_0", R.layout.ac_forget_pwd);
      layoutTags.put("layout/ac_industry_select_0", R.layout.ac_industry_select);
      layoutTags.put("layout/ac_law_list_0", R.layout.ac_law_list);
      layoutTags.put("layout/ac_load_file_0", R.layout.ac_load_file);
      layoutTags.put("layout/ac_load_html_0", R.layout.ac_load_html);
      layoutTags.put("layout/ac_load_pdf_file_0", R.layout.ac_load_pdf_file);
      layoutTags.put("layout/ac_login_enterprise_0", R.layout.ac_login_enterprise);
      layoutTags.put("layout/ac_notice_list_0", R.layout.ac_notice_list);
      layoutTags.put("layout/ac_regist_0", R.layout.ac_regist);
      layoutTags.put("layout/ac_setting_0", R.layout.ac_setting);
      layoutTags.put("layout/ac_share_0", R.layout.ac_share);
      layoutTags.put("layout/ac_splash_0", R.layout.ac_splash);
      layoutTags.put("layout/ac_standard_file_type_0", R.layout.ac_standard_file_type);
      layoutTags.put("layout/ac_standard_list_0", R.layout.ac_standard_list);
      layoutTags.put("layout/ac_train_data_0", R.layout.ac_train_data);
      layoutTags.put("layout/ac_webview_0", R.layout.ac_webview);
      layoutTags.put("layout/ac_word_webview_0", R.layout.ac_word_webview);
      layoutTags.put("layout/activity_answer_detail_0", R.layout.activity_answer_detail);
      layoutTags.put("layout/activity_epr_search_0", R.layout.activity_epr_search);
      layoutTags.put("layout/activity_erp_detail_0", R.layout.activity_erp_detail);
      layoutTags.put("layout/activity_erp_detail_search_0", R.layout.activity_erp_detail_search);
      layoutTags.put("layout/activity_exam_answer_sheet_0", R.layout.activity_exam_answer_sheet);
      layoutTags.put("layout/activity_exam_question_0", R.layout.activity_exam_question);
      layoutTags.put("layout/activity_exam_rank_0", R.layout.activity_exam_rank);
      layoutTags.put("layout/activity_exam_result_0", R.layout.activity_exam_result);
      layoutTags.put("layout/activity_fragment_content_0", R.layout.activity_fragment_content);
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/activity_train_exam_0", R.layout.activity_train_exam);
      layoutTags.put("layout/adapter_answer_item_0", R.layout.adapter_answer_item);
      layoutTags.put("layout/adapter_erp_detail_0", R.layout.adapter_erp_detail);
      layoutTags.put("layout/adapter_exam_0", R.layout.adapter_exam);
      layoutTags.put("layout/adapter_exam_rank_0", R.layout.adapter_exam_rank);
      layoutTags.put("layout/adapter_exam_train_0", R.layout.adapter_exam_train);
      layoutTags.put("layout/adapter_result_item_0", R.layout.adapter_result_item);
      layoutTags.put("layout/dialog_privacy_show_0", R.layout.dialog_privacy_show);
      layoutTags.put("layout/fm_enterprise_rank_0", R.layout.fm_enterprise_rank);
      layoutTags.put("layout/fm_exam_0", R.layout.fm_exam);
      layoutTags.put("layout/fm_exam_list_0", R.layout.fm_exam_list);
      layoutTags.put("layout/fm_exam_question_0", R.layout.fm_exam_question);
      layoutTags.put("layout/fm_exam_train_list_0", R.layout.fm_exam_train_list);
      layoutTags.put("layout/fm_home_page_0", R.layout.fm_home_page);
      layoutTags.put("layout/fm_input_html_question_0", R.layout.fm_input_html_question);
      layoutTags.put("layout/fm_input_question_0", R.layout.fm_input_question);
      layoutTags.put("layout/fm_mine_0", R.layout.fm_mine);
      layoutTags.put("layout/fm_mine_erp_0", R.layout.fm_mine_erp);
      layoutTags.put("layout/fm_person_info_0", R.layout.fm_person_info);
      layoutTags.put("layout/fm_person_rank_0", R.layout.fm_person_rank);
      layoutTags.put("layout/fm_rank_0", R.layout.fm_rank);
      layoutTags.put("layout/fm_score_info_0", R.layout.fm_score_info);
      layoutTags.put("layout/fm_train_file_0", R.layout.fm_train_file);
      layoutTags.put("layout/fm_train_video_0", R.layout.fm_train_video);
      layoutTags.put("layout/fragment_epr_0", R.layout.fragment_epr);
      layoutTags.put("layout/item_exam_certify_0", R.layout.item_exam_certify);
      layoutTags.put("layout/item_exam_record_0", R.layout.item_exam_record);
      layoutTags.put("layout/item_exam_select_0", R.layout.item_exam_select);
      layoutTags.put("layout/item_home_page_factory_0", R.layout.item_home_page_factory);
      layoutTags.put("layout/item_industry_0", R.layout.item_industry);
      layoutTags.put("layout/item_law_standard_0", R.layout.item_law_standard);
      layoutTags.put("layout/item_notice_0", R.layout.item_notice);
      layoutTags.put("layout/item_rank_0", R.layout.item_rank);
      layoutTags.put("layout/item_tab_0", R.layout.item_tab);
      layoutTags.put("layout/item_train_file_0", R.layout.item_train_file);
      // This is the last of 71 entries, matching index 71 in layoutIds. All keys are distinct, so
      // no put overwrites an earlier one and the map ends with exactly 71 entries.
      layoutTags.put("layout/item_train_video_0", R.layout.item_train_video);
    }
  }
}
