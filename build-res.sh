#!/bin/sh
# Run by the Maven build (generate-sources): puts the classes of the AARs in target/aar on the class
# path (androidx.test's monitor on the tests' only), then links their resources and the app's with
# Debian's aapt2 into target/app.ap_ and the R classes of the app and of each library (target/gen).
set -e
cd target
rm -rf aar-x flat gen && mkdir -p aar-x flat/lib gen classes test-classes
packages=
for aar in aar/*.aar; do
	name=$(basename "$aar" .aar)
	unzip -qo "$aar" -d "aar-x/$name"
	case $name in monitor-*) out=test-classes ;; *) out=classes ;; esac
	unzip -qo "aar-x/$name/classes.jar" -d $out
	[ ! -d "aar-x/$name/res" ] || aapt2 compile --dir "aar-x/$name/res" -o "flat/lib/$name.zip"
	[ ! -s "aar-x/$name/R.txt" ] || packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$name/AndroidManifest.xml")
done
aapt2 compile --dir ../src/main/res -o flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
	--auto-add-overlay -o app.ap_ --java gen --extra-packages "${packages#:}" \
	$(for lib in flat/lib/*.zip; do echo "-R $lib"; done) -R flat/app.zip -A ../src/main/assets
