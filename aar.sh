#!/bin/sh
# AARs' classes.jar -> target/classes; aapt v1 -> target/app.ap_ and R classes of the app and libraries.
set -e; cd target; mkdir -p r; S=; P=
for f in dependency/*.aar; do d=${f%.aar}; unzip -qo $f -d $d; unzip -qo $d/classes.jar -d classes
  if [ -n "$(ls $d/res 2>/dev/null)" ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi; done
# aapt v1 vs AARs built by aapt2: <id> tag, format= on android: attrs, forward @id refs in layouts
sed -i -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' dependency/*/res/values*/*.xml
sed -i 's/"@id\//"@+id\//g' dependency/*/res/layout*/*.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $S --extra-packages ${P#:} -J r -F app.ap_
javac -nowarn -d classes $(find r -name R.java)
