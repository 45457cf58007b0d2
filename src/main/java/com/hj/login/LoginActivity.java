/*
 * Builds a sign-in form in code. When both fields hold text, it signs in through SignInService and
 * stores the returned id with the name through LoginUtils. It then finishes with result code 1, so
 * the activity that started it for a result can react.
 */
package com.hj.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hj.login.service.SignInService;
import com.hj.login.utils.LoginUtils;

public class LoginActivity extends Activity implements View.OnClickListener {
	public EditText userName, password;
	public Button loginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		userName = new EditText(this);
		userName.setHint("用户名");
		layout.addView(userName);
		password = new EditText(this);
		password.setHint("密码");
		// The password variation masks typed characters, and it only takes effect when combined
		// with TYPE_CLASS_TEXT.
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(password);
		loginButton = new Button(this);
		loginButton.setText("登录");
		loginButton.setOnClickListener(this);
		layout.addView(loginButton);
		setContentView(layout);
	}

	@Override
	public void onClick(View view) {
		String name = userName.getText().toString();
		String pwd = password.getText().toString();
		// Either field empty shows a toast and keeps the activity open, so nothing is saved and no
		// result is set.
		if (name.isEmpty() || pwd.isEmpty()) {
			Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		LoginUtils.save(this, name, SignInService.signIn(name, pwd));
		// The opener gets code 1 and extra result=1; the signed-in name and id reach it only
		// through the preferences just written.
		setResult(1, new Intent().putExtra("result", 1));
		finish();
	}
}
